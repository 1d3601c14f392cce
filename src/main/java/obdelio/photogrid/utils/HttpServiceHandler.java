/*
 * Turns each key of a JSON object into a URL-encoded key=value pair joined by &, sends that as the
 * body of a request with the given method, and reads the whole reply as UTF-8 text.
 */
package obdelio.photogrid.utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Sends form-encoded requests and returns the reply's body, or null when the call fails.
 */
public class HttpServiceHandler {

    /**
     * Any exception, including an error status that makes getInputStream throw, is printed and
     * returned as null, so callers must check for null.
     */
    public String makeServiceCall(String url, String method, JSONObject params) {
        try {
            StringBuilder body = new StringBuilder();
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (body.length() > 0) {
                    body.append("&");
                }
                // Values are sent through toString, so {"q":"a b"} becomes q=a+b and a nested
                // object is sent as its JSON text.
                body.append(URLEncoder.encode(key, "UTF-8")).append("=")
                        .append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setDoOutput(true);
            Writer writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            writer.write(body.toString());
            writer.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a multi-line reply comes back joined into one
                // line.
                response.append(line);
            }
            reader.close();
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
