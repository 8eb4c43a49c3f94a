// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

/**
 * Unlike AppMetrica's referrer, this stub keeps no identifier.
 */
public class ECommerceReferrer {
    private String type;
    private ECommerceScreen screen;

    public String getType() { return type; }

    public ECommerceReferrer setType(String type) { this.type = type; return this; }

    public ECommerceScreen getScreen() { return screen; }

    public ECommerceReferrer setScreen(ECommerceScreen screen) { this.screen = screen; return this; }
}
