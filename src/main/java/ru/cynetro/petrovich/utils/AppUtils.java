/*
 * Chat helpers: dp to pixels through ViewUtils, and a 24-hour clock time.
 */
package ru.cynetro.petrovich.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.cynetro.petrovich.util.ViewUtils;

/** Sizes and times as the chat's messages show them. */
public final class AppUtils {

    private AppUtils() {
    }

    public static int dpToPx(int dp) {
        return ViewUtils.dpToPx(dp);
    }

    /** "14:05". */
    public static String formatTime(Date date) {
        // A fresh formatter for each call, in the device locale.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
