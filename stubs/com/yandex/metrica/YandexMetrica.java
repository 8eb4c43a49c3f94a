// Stand-in for AppMetrica (com.yandex.android:mobmetricalib). The served SDK refuses the app's
// placeholder API key, and its reporting service can't be had here: this stand-in takes any key
// and writes what is reported to the log, sending nothing.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import com.yandex.metrica.ecommerce.ECommerceEvent;
import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activated");
    }

    public static void enableActivityAutoTracking(Application application) {}

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, eventName + " " + attributes);
    }

    public static void reportECommerce(ECommerceEvent event) {
        Log.d(TAG, event.type);
    }

    public static void reportAppOpen(Activity activity) {
        Log.d(TAG, "app open");
    }

    public static void reportAppOpen(String deeplink) {
        Log.d(TAG, "app open " + deeplink);
    }
}
