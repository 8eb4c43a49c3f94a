package ru.cynetro.petrovich.util;

import android.content.Context;

import ru.cynetro.petrovich.commonnetwork.data.model.Server;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;

/**
 * The server the old API service talks to: the endpoint chosen in the settings (the debug panel's
 * server switch), the release server while none was chosen.
 */
public final class AppConfigFlags {

    public static String BASE_URL = Server.RELEASE.getUrl();

    /** The chat's release Webim account, which the debug panel offers beside the demo one. */
    public static final String RELEASE_WEBIM_ACCOUNT = "YOUR_WEBIM_ACCOUNT";

    /** The Webim account chosen in the debug panel, the release one while none was chosen. */
    public static String WEBIM_ACCOUNT = RELEASE_WEBIM_ACCOUNT;

    private AppConfigFlags() {
    }

    /** Reads the endpoint setting again, as a restart after the debug panel's switch does. */
    public static void reset(Context context) {
        String stored = EndpointRepository.Companion.storedEndpoint(context);
        BASE_URL = stored != null ? stored : Server.RELEASE.getUrl();
        String webim = new PreferencesHelper(context).getWebimAccount();
        WEBIM_ACCOUNT = webim != null ? webim : RELEASE_WEBIM_ACCOUNT;
    }

    public static boolean isReleaseEndpoint() {
        return Server.RELEASE.getUrl().equals(BASE_URL);
    }

    public static boolean isReleaseWebim() {
        return RELEASE_WEBIM_ACCOUNT.equals(WEBIM_ACCOUNT);
    }
}
