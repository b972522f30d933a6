/*
 * Checks the parts of the config pipeline that need no network. These are Decrypt_Service's keyed
 * round trip, Hashing_Service's change test, Json_Service's two file shapes and the Get_Tips store
 * that Sample.install() fills. Decrypt_Service and Get_Tips keep static state. Each test therefore
 * sets what it reads and does not rely on another test having run first.
 */
package com.ZaldaRia.DeathPark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ZaldaRia.DeathPark.web_Services.Config;
import com.ZaldaRia.DeathPark.web_Services.Decrypt_Service;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;
import com.ZaldaRia.DeathPark.web_Services.Hashing_Service;
import com.ZaldaRia.DeathPark.web_Services.Json_Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The config's crypto, its parsing and the tips store. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void decipherGivesTheTextBackUnderTheSameKeyOnly() throws Exception {
        // The key is process-wide state, so it is set before Encipher and read again by Decipher.
        Decrypt_Service.setKey(Sample.KEY);
        String cipher = Decrypt_Service.Encipher("tips".getBytes());
        assertEquals("tips", Decrypt_Service.Decipher(cipher));
        // Under a second 24-byte key, Decipher may throw or return other text. The catch maps a
        // throw to null, so either outcome passes as long as "tips" is not recovered.
        Decrypt_Service.setKey("another key, of 24 bytes");
        String other;
        try {
            other = Decrypt_Service.Decipher(cipher);
        } catch (GeneralSecurityException e) {
            other = null;
        }
        assertNotEquals("tips", other);
    }

    @Test
    public void configChangesWhenItsHashDoes() {
        assertEquals(Hashing_Service.GetHash256("a"), Hashing_Service.GetHash256("a"));
        // A config counts as changed exactly when the two inputs hash differently, so equal inputs
        // give false.
        assertFalse(Hashing_Service.IsConfigChanged("a", "a"));
        assertTrue(Hashing_Service.IsConfigChanged("a", "b"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void complexFileGivesConfigsByNetworkScreensAndTipsInOrder() throws Exception {
        // DeserializeFileComplex returns three parts in a fixed order. They are configs keyed by
        // network, the activity-to-network map, and the tips as [title, description] pairs in file
        // order.
        Object[] data = Json_Service.DeserializeFileComplex("{\"Config\": [{\"Network\": \"admob\", \"Banner\": \"b\"}],"
                + " \"ActivityConfigs\": [{\"Activity\": \"MainActivity\", \"Network\": \"admob\"}],"
                + " \"Content\": [{\"Title\": \"A\", \"Description\": \"a.\"}, {\"Title\": \"B\", \"Description\": \"b.\"}]}");
        Config admob = ((Map<String, Config>) data[0]).get("admob");
        assertEquals("b", admob.getBanner_id());
        // A field missing from the JSON, Interstitial here, comes back as an empty string rather
        // than null.
        assertEquals("", admob.getInterstitial_id());
        assertEquals(Map.of("MainActivity", "admob"), data[1]);
        List<String[]> tips = (List<String[]>) data[2];
        assertArrayEquals(new String[]{"A", "a."}, tips.get(0));
        assertArrayEquals(new String[]{"B", "b."}, tips.get(1));
    }

    @Test
    public void fileMapsEachTopLevelKeyToItsConfig() throws Exception {
        // In this flat shape every top-level key is a config's name. The map is keyed by that
        // name, not by the Network field inside it.
        Map<String, Config> configs = Json_Service.DeserializeFile(
                "{\"home\": {\"Network\": \"facebook\", \"Native\": \"n\"}, \"list\": {\"Network\": \"admob\"}}");
        assertEquals(2, configs.size());
        assertEquals("n", configs.get("home").getNative_Id());
        assertEquals("admob", configs.get("list").getAdNetwork());
        assertEquals("", configs.get("list").getNative_Id());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tipsStoreGivesTheTipsInOrder() throws Exception {
        List<String[]> tips = (List<String[]>) Sample.install()[2];
        // Sample.install() also calls Get_Tips.INIT, so the store now holds the sample's five
        // tips.
        assertEquals(5, Get_Tips.getTips_length());
        List<String> titles = new ArrayList<>();
        for (String[] tip : tips) {
            titles.add(tip[0]);
        }
        // Comparing keySet() as a list requires the store to keep the file's insertion order.
        assertEquals(titles, new ArrayList<>(Get_Tips.getHashMap().keySet()));
        // Looking up a title gives its description; "Collect the keys" is the fifth tip, index 4.
        assertEquals(tips.get(4)[1], Get_Tips.get_content_by_key("Collect the keys"));
    }
}
