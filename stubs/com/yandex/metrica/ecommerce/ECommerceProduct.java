// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

public class ECommerceProduct {
    /**
     * AppMetrica's class has getSku; this stub keeps the sku with no getter.
     */
    private final String sku;
    private String name;
    private List<String> categoriesPath;
    private Map<String, String> payload;
    private ECommercePrice actualPrice;
    private ECommercePrice originalPrice;

    public ECommerceProduct(String sku) { this.sku = sku; }

    public String getName() { return name; }

    public ECommerceProduct setName(String name) { this.name = name; return this; }

    public List<String> getCategoriesPath() { return categoriesPath; }

    public ECommerceProduct setCategoriesPath(List<String> path) { categoriesPath = path; return this; }

    public Map<String, String> getPayload() { return payload; }

    public ECommerceProduct setPayload(Map<String, String> payload) { this.payload = payload; return this; }

    public ECommercePrice getActualPrice() { return actualPrice; }

    public ECommerceProduct setActualPrice(ECommercePrice price) { actualPrice = price; return this; }

    public ECommercePrice getOriginalPrice() { return originalPrice; }

    public ECommerceProduct setOriginalPrice(ECommercePrice price) { originalPrice = price; return this; }

}
