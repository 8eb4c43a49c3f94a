package ru.cynetro.petrovich.extensions;

public final class DateConverter {

    private DateConverter() {
    }

    /** The app's version name less its store suffix: "1.34.2-google" gives "1.34.2". */
    public static String convert(String versionName) {
        int suffix = versionName.indexOf('-');
        return suffix < 0 ? versionName : versionName.substring(0, suffix);
    }

    /** A server day ("2024-03-15"), or null when there is none or it can't be read. */
    public static java.util.Date toDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
