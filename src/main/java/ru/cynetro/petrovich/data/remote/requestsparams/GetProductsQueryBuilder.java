/*
 * Builds the paging, sort and filter query map for a product list from chained setters, adding
 * each key only when its value is non-null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.HashMap;
import java.util.Map;

public class GetProductsQueryBuilder extends QueryBuilder {

    /**
     * Values meant for sort; the setter accepts any string.
     */
    public static final String SORT_TITLE_ASC = "title_asc";
    public static final String SORT_TITLE_DESC = "title_desc";
    public static final String SORT_PRICE_ASC = "price_asc";
    public static final String SORT_PRICE_DESC = "price_desc";
    private String filter;
    /**
     * limit defaults to 10, and its setter takes a primitive int, so build always sends limit.
     * Offset, sort and filter stay out until set; for example, a new builder with offset(20) gives
     * limit=10 and offset=20.
     */
    private Integer limit = 10;
    private Integer offset;
    private String sort;

    @Override
    public Map<String, String> build() {
        Map<String, String> map = new HashMap<>();
        if (limit != null) {
            map.put("limit", String.valueOf(limit));
        }
        if (offset != null) {
            map.put("offset", String.valueOf(offset));
        }

        if (sort != null) {
            map.put("sort", sort);
        }

        if (filter != null) {
            map.put("filter", filter);
        }
        return map;
    }

    public GetProductsQueryBuilder filter(String value) {
        this.filter = value;
        return this;
    }

    public GetProductsQueryBuilder limit(int value) {
        this.limit = value;
        return this;
    }

    public GetProductsQueryBuilder offset(int value) {
        this.offset = value;
        return this;
    }

    public GetProductsQueryBuilder sort(String value) {
        this.sort = value;
        return this;
    }
}
