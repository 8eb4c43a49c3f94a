package ru.cynetro.petrovich.extensions;

public final class DateConverter {

    private DateConverter() {
    }

    /** The app's version name less its store suffix: "1.34.2-google" gives "1.34.2". */
    public static String convert(String versionName) {
        int suffix = versionName.indexOf('-');
        return suffix < 0 ? versionName : versionName.substring(0, suffix);
    }
}
