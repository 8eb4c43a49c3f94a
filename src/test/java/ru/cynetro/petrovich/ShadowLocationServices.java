/*
 * Replaces LocationServices' factory methods with dynamic proxies, each of which handles only the
 * named method and answers with an already completed Task. The fused client and the settings
 * client both read the context's LocationManager each time they are called, not when they are
 * built.
 */
package ru.cynetro.petrovich;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Robolectric device's Play services location: the fused client answers with the device's
 * last fix from its LocationManager (set by {@link AppDevice#atLocation}), and the settings check
 * passes while the device's location is switched on. Calls the app makes to anything else fail.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        // Both method names return the same last fix; when there is no fix, the Task succeeds with
        // a null result.
        return client(FusedLocationProviderClient.class, "getLastLocation", "getCurrentLocation",
                () -> Tasks.forResult(lastFix(manager)));
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        // The same name fills both slots of client; a disabled location gives a failed Task whose
        // ApiException carries SETTINGS_CHANGE_UNAVAILABLE.
        return client(SettingsClient.class, "checkLocationSettings", "checkLocationSettings",
                () -> manager.isLocationEnabled() ? Tasks.forResult(null)
                        : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))));
    }

    private static <T> T client(Class<T> type, String call, String sameCall, Supplier<Task<?>> answer) {
        // Proxies send equals, hashCode and toString through this handler too, so those calls also
        // throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Arguments are ignored, and the supplier runs on each call, so a location set after
            // the client was built is still seen.
            if (method.getName().equals(call) || method.getName().equals(sameCall)) return answer.get();
            throw new UnsupportedOperationException(method.getName());
        }));
    }

    private static Location lastFix(LocationManager manager) {
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The GPS fix wins when both providers have one, and the result is null when neither has.
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
