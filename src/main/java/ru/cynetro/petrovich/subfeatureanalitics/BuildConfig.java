package ru.cynetro.petrovich.subfeatureanalitics;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.cynetro.petrovich.subfeatureanalitics";
    public static final String BUILD_TYPE = "release";
    public static final String APP_CENTER_SECRET = "YOUR_APP_CENTER_SECRET";
    public static final String APP_METRICA_API_KEY = "YOUR_APP_METRICA_API_KEY";
    public static final String MAP_KIT_KEY = "YOUR_MAP_KIT_KEY";
    public static final String SALT_PART_3 = "YOUR_SALT_PART_3";
    public static final String WALLET_ISSUER_EMAIL = "wallet-issuer@sample-project.iam.gserviceaccount.com";
    public static final String WALLET_ISSUER_ID = "YOUR_WALLET_ISSUER_ID";
}
