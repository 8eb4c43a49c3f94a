// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

public class ECommercePrice {
    private final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) { this.fiat = fiat; }

}
