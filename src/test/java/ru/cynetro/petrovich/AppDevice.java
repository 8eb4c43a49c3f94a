package ru.cynetro.petrovich;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import backend.BackendData;
import backend.BackendStandIn;
import backend.BackendState;
import backend.City;
import com.bumptech.glide.Glide;
import device.id.DeviceId;
import preferences.AppPreferencesStorage;
import preferences.UserIndependentPreferencesStorage;
import profile.citystorage.ProfileCityStorage;
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint;
import ru.cynetro.petrovich.data.network.ClearSessionUseCaseImpl;
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences;
import ru.cynetro.petrovich.profile.data.model.CityShort;
import java.util.ArrayDeque;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of a run under Robolectric: it has Google Play services installed, reaches the
 * backend stand-in on loopback, resolves an intent to the app's activity like the launcher or a
 * browser does, starts the activities that the app starts, and passes a user's clicks, typing and
 * back presses on. It is online: its active network has the internet capability (Robolectric's has none).
 */
public final class AppDevice {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Set by the start command: a step ends while a snackbar that it brought up shows (before its time runs out). */
    static boolean stepsStopAtSnackbars;
    private static Object snackbarBefore;

    static {
        // When the server refuses the app's session, the app starts its main screen anew and ends its process
        // (ClearSessionUseCaseImpl: exitProcess); a phone's system then starts the new process, a test's JVM can't.
        // The app's exit is refused here, so the other tests of this JVM still run; Surefire's own exit passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith(ClearSessionUseCaseImpl.class.getName())) {
                        throw new SecurityException("the app's exit(" + status + ")");
                    }
                }
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkPermission(java.security.Permission permission, Object context) {
            }
        });
    }

    public AppDevice() {
        DeviceKeyStore.install();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** Puts the Play services package on the device, as a phone with Google services has it. */
    public AppDevice installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = ShadowGoogleApiAvailability.PLAY_SERVICES_PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

    /** Starts the backend stand-in on loopback and points the app's endpoint setting at it. */
    public AppDevice useBackendStandIn() {
        AppInfoRepository info = AppInfoRepository.Companion.getInstance();
        if (info == null) info = new AppInfoRepository(app, new DeviceId(app));
        new EndpointRepository(app, info).setEndpoint(BackendStandIn.INSTANCE.start());
        // Glide's client takes the JVM's trust when built: a new one trusts the stand-in's photos server
        Glide.tearDown();
        // The stand-in as first set up: what earlier tests of this JVM saved (orders, estimates, edits) is forgotten
        BackendStandIn.INSTANCE.setState(new BackendState());
        return this;
    }

    /** A phone on which the app's onboarding is done and a city chosen, as the app stores them. */
    public AppDevice returningUser(int cityId) {
        ProfileCityStorage stored = new ProfileCityStorage(new SecuredSharedPreferences(app),
                new AppPreferencesStorage(app), new UserIndependentPreferencesStorage(app));
        stored.setIsProfileOnboardingShown(true);
        stored.setLastShownPage(cityId);
        City city = BackendData.INSTANCE.getCities().get(0); // the city that the user chose in the onboarding
        stored.setCity(new CityShort(city.getTitle(), "", city.getCode(), new GeoPoint(city.getLat(), city.getLon()), city.getPhone(), null));
        return this;
    }

    /** A phone on which the app's notifications are turned off (a returning user's splash then opens the notifications page). */
    public AppDevice notificationsOff() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        return this;
    }

    /** A phone that lets the app use its location and has a fix at the given point. */
    public AppDevice atLocation(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        return this;
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** An opened link: what a browser hands to the app for the URL. */
    public static Intent linkIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the activity that the intent resolves to, then the ones it starts in turn. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        launch(intent);
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new IllegalStateException("no activity for " + intent);
            name = found.get(0).activityInfo.name;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        idle();
    }

    /** Starts what the app asked to start and drops finished activities, until nothing changes. */
    private Activity settle() throws ClassNotFoundException {
        snackbarBefore = snackbarWaiting();
        while (true) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                continue; // the system's permission dialog: left unanswered, as by a user who looks at it
            }
            if (next != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) {
                continue; // the system's page of the app's settings: left at once, as by a user who goes back
            }
            if (next != null) {
                launch(next);
                continue;
            }
            boolean dropped = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    c.pause().stop().destroy();
                    dropped = true;
                }
            }
            if (dropped && !stack.isEmpty()) {
                stack.peek().restart().resume();
                continue;
            }
            return current();
        }
    }

    /** Clicks the view with that id name, else the first visible one showing that text. */
    public Activity click(String target) throws ClassNotFoundException {
        return click(target, false);
    }

    /** pressed: a finger's touch, the view pressed while it is clicked (listeners that check isPressed take only that). */
    public Activity click(String target, boolean pressed) throws ClassNotFoundException {
        View view = find(target);
        if (view == null) throw new IllegalArgumentException("no view " + target);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.setPressed(pressed);
        view.performClick();
        view.setPressed(false);
        return settle();
    }

    /** The keyboard's action key (search, done, next) on the field: the action that the field hands the keyboard. */
    public Activity imeAction(String target) throws ClassNotFoundException {
        View view = find(target);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no text field " + target);
        EditorInfo keyboard = new EditorInfo();
        view.onCreateInputConnection(keyboard);
        ((EditText) view).onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** The user allows what the top activity's last permission request asks for: granted, and the answer delivered. */
    public Activity allow() throws ClassNotFoundException {
        ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        if (asked == null) throw new IllegalStateException("no permission request");
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // PERMISSION_GRANTED each
        return settle();
    }

    public Activity type(String target, String text) throws ClassNotFoundException {
        View view = find(target);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no text field " + target);
        view.requestFocus();
        ((EditText) view).setText(text);
        return settle();
    }

    public Activity back() throws ClassNotFoundException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (current() instanceof ComponentActivity) {
            ((ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        return settle();
    }

    /** The windows a user sees: the top activity, and a dialog over it. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    public View find(String target) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            int id = root.getResources().getIdentifier(target, "id", app.getPackageName());
            View byId = id == 0 ? null : findShown(root, id);
            if (byId != null) return byId;
            View byText = findText(root, target);
            if (byText != null) return byText;
        }
        return null;
    }

    /** The first shown view with the id: a screen may hold a hidden one too (a pinned copy of a row). */
    private static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Gives the phone its external storage with its public folders (Downloads ...). Each test's phone has its own
     * folder, so the app's file provider forgets the storage roots that it kept from an earlier test's phone.
     */
    public static void externalStorage() throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Lets the app run as a phone would: the main thread's due work, what its background threads
     * hand back and the backend's answers (until a second passes without any), and its timers, up to 5 s of the device's clock per step.
     */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long clock = 0;
        for (int quiet = 0; quiet < 25; ) {
            main.idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!main.isIdle() || BackendStandIn.INSTANCE.getBusy().get() > 0) {
                quiet = 0;
                continue;
            }
            long next = main.getNextScheduledTaskTime().toMillis();
            long wait = Math.max(0, next - SystemClock.uptimeMillis());
            Object snackbar = stepsStopAtSnackbars ? snackbarWaiting() : null;
            if (next > 0 && clock + wait <= 5000 && (snackbar == null || snackbar == snackbarBefore)) {
                main.idleFor(Duration.ofMillis(wait));
                clock += wait;
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }

    /** The shown snackbar whose time runs (the material library's manager keeps it), else null. */
    private static Object snackbarWaiting() {
        try {
            Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            java.lang.reflect.Method instance = manager.getDeclaredMethod("getInstance");
            java.lang.reflect.Field current = manager.getDeclaredField("currentSnackbar");
            java.lang.reflect.Field handler = manager.getDeclaredField("handler");
            instance.setAccessible(true);
            current.setAccessible(true);
            handler.setAccessible(true);
            Object shown = current.get(instance.invoke(null));
            return shown != null && ((Handler) handler.get(instance.invoke(null))).hasMessages(0, shown) ? shown : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
