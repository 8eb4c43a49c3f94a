/*
 * Collects optional catalog filter values through chained setters and turns them into a query map.
 * build adds only keys whose values are non-null, so an untouched builder yields an empty map.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.HashMap;
import java.util.Map;

public class FilterQueryBuilder extends QueryBuilder {

    private String categoryId;
    private String productCode;
    private String searchQuery;
    private String promoId;
    private String promoCategoryId;
    private String collectionId;

    @Override
    public Map<String, String> build() {
        // Each call builds a fresh map, so build can be called repeatedly and later setter calls
        // affect only later maps.
        Map<String, String> map = new HashMap<>();
        if (categoryId != null) {
            map.put("categoryId", categoryId);
        }

        if (productCode != null) {
            map.put("productCode", productCode);
        }

        if (searchQuery != null) {
            map.put("searchQuery", searchQuery);
        }

        if (promoId != null) {
            map.put("promoId", promoId);
        }

        if (collectionId != null) {
            map.put("collectionId", collectionId);
        }

        // The promoCategoryId value is sent under the noveltyCategoryId key, not under its own
        // field name.
        if (promoCategoryId != null) {
            map.put("noveltyCategoryId", promoCategoryId);
        }

        return map;

    }

    /**
     * Each setter returns this for chaining; passing null clears a value, so its key is dropped
     * from the next build.
     */
    public FilterQueryBuilder categoryId(String value) {
        this.categoryId = value;
        return this;
    }

    public FilterQueryBuilder collectionId(String value) {
        this.collectionId = value;
        return this;
    }

    public FilterQueryBuilder productCode(String code) {
        this.productCode = code;
        return this;
    }

    public FilterQueryBuilder promoCategoryId(String value) {
        this.promoCategoryId = value;
        return this;
    }

    public FilterQueryBuilder promoId(String value) {
        this.promoId = value;
        return this;
    }

    public FilterQueryBuilder searchQuery(String value) {
        this.searchQuery = value;
        return this;
    }
}
