package confighost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the config host, a server that can't be had here: HTTPS on 127.0.0.1:443 serving
 * the texts it is given at their paths, 404 elsewhere. Its key pair is the JVM's trust store
 * (javax.net.ssl.trustStore), which the build makes for config-host.example.
 */
public class ConfigHost {
    private static final Map<String, String> files = new ConcurrentHashMap<>();
    private static HttpsServer server;

    /** Serves text at path from now on, starting the server on the first call. */
    public static synchronized void serve(String path, String text) throws Exception {
        files.put(path, text);
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String served = files.get(exchange.getRequestURI().getPath());
            byte[] body = (served == null ? "Not Found" : served).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(served == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
