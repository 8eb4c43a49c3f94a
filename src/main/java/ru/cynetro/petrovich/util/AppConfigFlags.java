package ru.cynetro.petrovich.util;

import android.content.Context;

import ru.cynetro.petrovich.commonnetwork.data.model.Server;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;

/**
 * The server the old API service talks to: the endpoint chosen in the settings (the debug panel's
 * server switch), the release server while none was chosen.
 */
public final class AppConfigFlags {

    public static String BASE_URL = Server.RELEASE.getUrl();

    private AppConfigFlags() {
    }

    /** Reads the endpoint setting again, as a restart after the debug panel's switch does. */
    public static void reset(Context context) {
        String stored = EndpointRepository.Companion.storedEndpoint(context);
        BASE_URL = stored != null ? stored : Server.RELEASE.getUrl();
    }

    public static boolean isReleaseEndpoint() {
        return Server.RELEASE.getUrl().equals(BASE_URL);
    }
}
