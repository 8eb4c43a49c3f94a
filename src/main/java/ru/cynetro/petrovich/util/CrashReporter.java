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

    /** The error as a user reads it: its message. */
    public static ParsedError parse(Throwable t) {
        Timber.e(t);
        return new ParsedError(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    public static final class ParsedError {
        private final String error;

        ParsedError(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
