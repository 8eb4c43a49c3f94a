// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

import java.math.BigDecimal;

public class ECommerceCartItem {
    /**
     * Unlike AppMetrica's class, the stub offers no getter for these three.
     */
    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final BigDecimal quantity;
    private ECommerceReferrer referrer;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = BigDecimal.valueOf(quantity);
    }

    public ECommerceReferrer getReferrer() { return referrer; }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) { this.referrer = referrer; return this; }
}
