// Stand-in for AppMetrica's configuration (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica;

public class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(String apiKey) { this.apiKey = apiKey; }

    public static Builder newConfigBuilder(String apiKey) { return new Builder(apiKey); }

    /**
     * Unlike AppMetrica's, this builder has no options, only build.
     */
    public static class Builder {
        private final String apiKey;

        Builder(String apiKey) { this.apiKey = apiKey; }

        public YandexMetricaConfig build() { return new YandexMetricaConfig(apiKey); }
    }
}
