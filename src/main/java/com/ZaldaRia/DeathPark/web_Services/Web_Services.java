/*
 * Downloads a resource over HTTP and returns its body as one UTF-8 string, closing the connection
 * whether the call succeeds or throws.
 */
package com.ZaldaRia.DeathPark.web_Services;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Web_Services {

    /**
     * GETs the url and returns its body as text. A response other than 200 or an I/O error throws.
     */
    public static String downloadFile(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode() sends the request, so the status is checked before any body is
            // read; every status other than 200, 204 and 206 included, throws.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the server names.
            return body.toString("UTF-8");
        } finally {
            // Runs on both the return and the throw paths.
            connection.disconnect();
        }
    }
}
