/*
 * Search response that combines products (from the JSON "list" key), categories, filters, taps
 * suggestions, a redirect string, a similar-products flag, and total and offset paging numbers.
 * The getters for redirect and the four lists replace null with an empty string or a new empty
 * list, so callers need no null checks.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.AutocompleteSuggest;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.filter.Filter;

public class SearchData {

    @Deprecated
    private String realQuery;

    @SerializedName("redirect")
    private String redirect;

    @SerializedName("isSimilarProducts")
    private boolean similarProducts;

    private List<AutocompleteSuggest> taps;

    @SerializedName("list")
    private List<Product> products;

    private List<Category> categories;

    @SerializedName("filters")
    private List<Filter> filters;

    private int total;

    private int offset;


    @Deprecated
    public String getRealQuery() {
        return realQuery;
    }

    /**
     * A null redirect becomes an empty string, so callers cannot tell an absent key from an
     * explicit empty value.
     */
    public String getRedirect() {
        return redirect == null ? "" : redirect;
    }

    public boolean isSimilarProducts() {
        return similarProducts;
    }

    public List<AutocompleteSuggest> getTaps() {
        // The list returned for a null field is new and not stored, so changes made to it are lost
        // on the next call.
        return taps != null ? taps : new ArrayList<>();
    }

    public List<Product> getProducts() {
        return products != null ? products : new ArrayList<>();
    }

    public List<Category> getCategories() {
        return categories != null ? categories : new ArrayList<>();
    }

    public List<Filter> getFilters() {
        return filters != null ? filters : new ArrayList<>();
    }

    public int getTotal() {
        return total;
    }

    public int getOffset() {
        return offset;
    }
}
