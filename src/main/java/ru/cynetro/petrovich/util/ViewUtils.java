/*
 * Static helpers shared by the older screens: snackbars, toolbar navigation, the soft keyboard, dp
 * conversion, date text and map marker bitmaps. Several methods are second names that forward to a
 * single implementation, so a change in behaviour belongs in the target method. Dates use Russian
 * month names, through DateFormatter or a local SimpleDateFormat.
 */
package ru.cynetro.petrovich.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ru.cynetro.petrovich.R;

/** View helpers of the old screens. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessage(View view, String message) {
        showSnackbar(view, message);
    }

    /** A message with an action button (its text {@code actionRes}) that runs {@code action}. */
    public static void showSnackbarWithAction(View view, String message, int actionRes, View.OnClickListener action) {
        // The snackbar shows for a long duration, and the action's text comes from a string
        // resource id.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionRes, action).show();
    }

    public static void showMessageWithAction(View view, String message, int actionRes, View.OnClickListener action) {
        showSnackbarWithAction(view, message, actionRes, action);
    }

    /** A back arrow on the toolbar that closes the activity. */
    public static void setupToolbar(Activity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        // Back goes through onBackPressed, so the activity's own back handling runs instead of a
        // direct finish.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /**
     * A second name for setupToolbar, as setupBackArrow and setToolbar are.
     */
    public static void setBackArrow(Activity activity, Toolbar toolbar) {
        setupToolbar(activity, toolbar);
    }

    public static void setupBackArrow(Activity activity, Toolbar toolbar) {
        setupToolbar(activity, toolbar);
    }

    public static void setToolbar(Activity activity, Toolbar toolbar) {
        setupToolbar(activity, toolbar);
    }

    /** A cross on the toolbar that closes the activity. */
    public static void setupToolbarWithClose(Activity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static void setToolbarTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
    }

    /** "14:05". */
    public static String formatTime(java.util.Date date) {
        // Uses the same 24-hour, Russian-locale format as DateFormatter.formatTime.
        return DateFormatter.formatTime(date);
    }

    /** A map marker's bitmap: the given one drawn on a white circle with a dark rim. */
    public static android.graphics.Bitmap toMarkerBitmap(android.graphics.Bitmap bitmap) {
        // At density 3 the rim is 6 px, and a 40×30 bitmap gives a 52 px square.
        int rim = dpToPx(2);
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight()) + 2 * rim;
        android.graphics.Bitmap marker = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(marker);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(android.graphics.Color.DKGRAY);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(android.graphics.Color.WHITE);
        // The white circle is inset by the rim, which leaves a dark ring as wide as the rim.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - rim, paint);
        // The bitmap is centred, so a 40×30 bitmap lands at (6, 11) in the 52 px square.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, null);
        return marker;
    }

    /** The keyboard for the focused field. */
    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view the call does nothing.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system's density rather than an activity's: 2 dp at density 2.75 gives
        // round(5.5) = 6.
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** "15.03.2024". */
    public static String formatDate(java.util.Date date) {
        return DateFormatter.formatDate(date);
    }

    /** "15 марта", with the year and the time where asked. */
    public static String formatDate(Context context, java.util.Date date, boolean withTime) {
        // Leaves the year out.
        return formatDate(context, date, withTime, false);
    }

    public static String formatDate(Context context, java.util.Date date, boolean withTime, boolean withYear) {
        // With both flags the pattern is "d MMMM yyyy, HH:mm", such as "15 марта 2024, 14:05";
        // with neither flag it gives "15 марта".
        String pattern = "d MMMM" + (withYear ? " yyyy" : "") + (withTime ? ", HH:mm" : "");
        return new java.text.SimpleDateFormat(pattern, new java.util.Locale("ru")).format(date);
    }
}
