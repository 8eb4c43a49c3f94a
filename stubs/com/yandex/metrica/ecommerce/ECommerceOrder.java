// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

public class ECommerceOrder {
    /**
     * AppMetrica has getters for these two; this stub has none.
     */
    private final String identifier;
    private final List<ECommerceCartItem> cartItems;
    private Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }

    public Map<String, String> getPayload() { return payload; }

    public ECommerceOrder setPayload(Map<String, String> payload) { this.payload = payload; return this; }
}
