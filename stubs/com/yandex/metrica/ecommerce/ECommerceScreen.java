// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica).
package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

public class ECommerceScreen {
    private String name;
    private List<String> categoriesPath;
    private String searchQuery;
    private Map<String, String> payload;

    public String getName() { return name; }

    public ECommerceScreen setName(String name) { this.name = name; return this; }

    public List<String> getCategoriesPath() { return categoriesPath; }

    public ECommerceScreen setCategoriesPath(List<String> path) { categoriesPath = path; return this; }

    public String getSearchQuery() { return searchQuery; }

    public ECommerceScreen setSearchQuery(String query) { searchQuery = query; return this; }

    public Map<String, String> getPayload() { return payload; }

    public ECommerceScreen setPayload(Map<String, String> payload) { this.payload = payload; return this; }
}
