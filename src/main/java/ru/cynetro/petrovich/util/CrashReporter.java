package ru.cynetro.petrovich.util;

import timber.log.Timber;

/**
 * Records errors that the old screens and data layer catch, in the app's log.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Throwable t) {
        Timber.e(t);
    }

    public static void parseError(Throwable t) {
        Timber.e(t);
    }
}
