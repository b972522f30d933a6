/*
 * Lets tests reach the same state in two ways from stubs/sample_config.json. install() parses the
 * file and writes the app's static state directly. serve() encrypts the file so that SplashScreen
 * has to download and decrypt it. idleUntil() and startedClass() pump Robolectric's main looper
 * and pop its queue of started activities.
 */
package com.ZaldaRia.DeathPark;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ZaldaRia.DeathPark.web_Services.Config;
import com.ZaldaRia.DeathPark.web_Services.Decrypt_Service;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;
import com.ZaldaRia.DeathPark.web_Services.Json_Service;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import confighost.ConfigHost;

/**
 * Test helper: the sample config of stubs/, put into the app's state the way SplashScreen does, or
 * served encrypted by the config host stand-in at the app's URL.
 */
class Sample {
    static final String KEY = "DECRYPT_KEY_PLACEHOLDER!"; // SplashScreen's key
    static final String PATH = "/app/admin/file/app_config.txt";
    static final String URL = "https://config-host.example" + PATH;

    static String json() throws Exception {
        // The path is relative to the working directory, so tests must run from the project root.
        return new String(Files.readAllBytes(Paths.get("stubs/sample_config.json")), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    static Object[] install() throws Exception {
        Object[] data = Json_Service.DeserializeFileComplex(json());
        My_App.configs = (HashMap<String, Config>) data[0];
        My_App.Activityconfig = (HashMap<String, String>) data[1];
        // The parts come in DeserializeFileComplex's order: configs, activity networks, then tips.
        // They are also returned so that tests can compare against what was stored.
        Get_Tips.INIT((ArrayList<String[]>) data[2]);
        return data;
    }

    /** Serves the sample at the app's URL, encrypted under key. */
    static void serve(String key) throws Exception {
        Decrypt_Service.setKey(key);
        ConfigHost.serve(PATH, Decrypt_Service.Encipher(json().getBytes(StandardCharsets.UTF_8)));
    }

    /** Idles the main looper until done holds, while background threads work; 10 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms cap the wait at about 10 s. On timeout it returns without a signal
        // and leaves the caller's asserts to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static String startedClass() {
        // getNextStartedActivity pops one intent per call. On an empty queue it returns null, and
        // this line then throws NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
