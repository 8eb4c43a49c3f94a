/*
 * Collects search options through chained setters and turns them into a string map of request
 * parameters in build(). Only options that were set appear in the map, except limit, which starts
 * at 10, and query, which is required.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SearchProductsQueryBuilder extends QueryBuilder {

    /**
     * Starts at 10, and the setter takes a primitive int, so limit is always written to the map.
     */
    private Integer limit = 10;
    private Integer offset;

    private String sort;
    private String filter;
    private String searchQuery;
    private String categoryId;

    @Override
    public Map<String, String> build() {
        final Map<String, String> params = new HashMap<>();
        if (limit != null) {
            params.put("limit", String.valueOf(limit));
        }
        if (offset != null) {
            params.put("offset", String.valueOf(offset));
        }
        if (sort != null) {
            params.put("sort", sort);
        }
        if (filter != null) {
            params.put("filter", filter);
        }
        // Throws NullPointerException when searchQuery() was never called, and the local map built
        // so far is dropped. Example: searchQuery("drill").offset(20) yields limit=10, offset=20,
        // query=drill.
        Objects.requireNonNull(searchQuery, "searchQuery parameter may not be null");
        params.put("query", searchQuery);

        // The category is sent under the key sectionId.
        if (categoryId != null) {
            params.put("sectionId", categoryId);
        }
        return params;
    }

    public SearchProductsQueryBuilder categoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SearchProductsQueryBuilder filter(String filter) {
        this.filter = filter;
        return this;
    }

    public SearchProductsQueryBuilder limit(int limit) {
        this.limit = limit;
        return this;
    }

    public SearchProductsQueryBuilder offset(int offset) {
        this.offset = offset;
        return this;
    }

    public SearchProductsQueryBuilder searchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        return this;
    }

    public SearchProductsQueryBuilder sort(String sort) {
        this.sort = sort;
        return this;
    }
}
