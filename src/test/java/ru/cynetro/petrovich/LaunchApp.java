/*
 * Starts the app once on a Robolectric device configured by system properties, then replays a
 * ';'-separated list of steps, each mapped to an AppDevice action. After the start and after each
 * step, show prints the current activity and each window's visible view tree with positions and
 * texts, then writes a numbered PNG. save draws the activity's decor view and, when a later window
 * is present, dims the activity and draws that window centred over it. Steps run in order, and an
 * unknown one ends the test with an exception that lists the accepted forms.
 */
package ru.cynetro.petrovich;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not matched by Surefire's default includes: run through {@link RunApp}. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-rRU-w360dp-h640dp-xhdpi", shadows = ShadowGoogleApiAvailability.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AppDevice device = new AppDevice().installPlayServices().useBackendStandIn();
        AppDevice.externalStorage();
        AppDevice.stepsStopAtSnackbars = true;
        // Boolean.getBoolean is true only when the property is the text "true" (case-insensitive),
        // for example -Dapp.returning=true; unset means false.
        if (Boolean.getBoolean("app.returning")) device.returningUser(2);
        if (Boolean.getBoolean("app.notificationsOff")) device.notificationsOff();
        // app.location is "lat,lon", so "55.75,37.61" gives two parts; when unset, split gives one
        // empty part and the location is skipped, and a malformed number throws
        // NumberFormatException.
        String[] at = System.getProperty("app.location", "").split(",");
        if (at.length == 2) device.atLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        String url = System.getProperty("app.url", "");
        Activity activity = device.start(url.isBlank() ? AppDevice.launcherIntent() : AppDevice.linkIntent(url));
        // Screen 0 is the state just after start.
        show(device, 0, url.isBlank() ? "launcher" : "link " + url);
        int n = 0;
        // For example, "click:A; back;" gives two steps after trimming; the empty pieces from a
        // trailing ';' or an unset property are skipped and not numbered.
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) {
                device.back();
            } else if (step.startsWith("click:")) {
                device.click(step.substring(6).trim());
            } else if (step.startsWith("press:")) {
                // "press:" and "click:" are both six characters long; press calls the same click
                // with true.
                device.click(step.substring(6).trim(), true);
            } else if (step.startsWith("ime:")) {
                device.imeAction(step.substring(4).trim());
            } else if (step.equals("allow")) {
                device.allow();
            } else if (step.startsWith("type:") && step.contains("=")) {
                String[] field = step.substring(5).split("=", 2);
                device.type(field[0].trim(), field[1]);
            } else {
                throw new IllegalArgumentException("unknown step " + step + " (click:X, press:X, type:X=TEXT, ime:X, allow, back)");
            }
            // n counts only the steps that ran, so files after 00 are numbered 01, 02 and so on.
            show(device, ++n, step);
        }
    }

    private static void show(AppDevice device, int n, String step) throws IOException {
        Activity activity = device.current();
        System.out.println("== " + n + ": " + step + " -> "
                + (activity == null ? "no activity (the app has closed)" : activity.getClass().getName()));
        // With no activity there is nothing to draw, so no PNG is written.
        if (activity == null) return;
        View top = null;
        for (View root : device.windows()) {
            System.out.println("Window " + root.getWidth() + "x" + root.getHeight() + " px");
            dump(root, "  ");
            // The last window listed is kept as top, the one save draws over the activity.
            top = root;
        }
        File dir = new File(System.getProperty("screen.out", "target/screens"));
        dir.mkdirs();
        // %02d gives names like 03-MainActivity.png, which sort in step order; a later run with
        // the same number and activity overwrites the file.
        File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        save(activity.getWindow().getDecorView(), top, png);
        System.out.println("Screenshot: " + png.getPath());
    }

    /** Draws the activity, and a dialog over it centred as the device shows it. */
    static void save(View root, View top, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // If the only window is the decor view itself, nothing is drawn over it.
        if (top != null && top != root) {
            // An alpha of 0x99 (153 of 255) darkens the activity by about 60% before the top
            // window is drawn.
            canvas.drawColor(0x99000000);
            // For example, a 1080 px wide root and an 880 px wide dialog shift the dialog by 100
            // px on x.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(View v, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View v) {
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
        // with no resource entry, so those ids print as hex.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return "0x" + Integer.toHexString(v.getId()); }
    }
}
