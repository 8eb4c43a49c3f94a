// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

import java.math.BigDecimal;

public class ECommerceAmount {
    private final BigDecimal amount;
    private final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = BigDecimal.valueOf(amount);
        this.unit = unit;
    }

}
