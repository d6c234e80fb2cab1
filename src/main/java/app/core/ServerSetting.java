package app.core;

/**
 * The server setting: when the system property yx.server is set (for example
 * http://127.0.0.1:8088), every request the app makes goes to that base instead of the host
 * written in its URL. Unset, URLs stay as the code gives them.
 */
public class ServerSetting {

    public static String resolve(String url) {
        // Read on every call, so a change of the property applies to the next URL.
        String server = System.getProperty("yx.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // One trailing slash is dropped: a base ending in "/" followed by a path "/a.png" would
        // give "//a.png".
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // Replaces only a leading http or https scheme and host, with any port. Relative URLs and
        // other schemes are returned unchanged.
        return url.replaceFirst("^https?://[^/]+", server);
    }
}
