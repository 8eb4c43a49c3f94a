// Stand-in for AppsFlyer's optional OAID module (com.appsflyer.oaid, not served here), which the
// AppsFlyer SDK links against. This host has no OAID provider, so fetch() finds no id.
package com.appsflyer.oaid;

import android.content.Context;

public class OaidClient {
    public static class Info {
        private final String id;
        private final Boolean lat;

        public Info(String id, Boolean lat) { this.id = id; this.lat = lat; }

        public String getId() { return id; }

        public Boolean getLat() { return lat; }
    }

    public OaidClient(Context context) {}

    public void setLogging(boolean logging) {}

    public Info fetch() { return null; }
}
