package ru.cynetro.petrovich;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The Robolectric device's secure settings, with the ANDROID_ID that every phone has (Robolectric
 * leaves it unset); a value a test puts wins.
 */
@Implements(Settings.Secure.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSecure {
    public static final String ANDROID_ID = "5f1e2d3c4b5a6978";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
