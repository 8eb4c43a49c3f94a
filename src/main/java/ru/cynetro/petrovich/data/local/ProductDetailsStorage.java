/*
 * Caches product detail lists in memory, keyed by product id, for as long as this object lives. A
 * put replaces any earlier list for the same id.
 */
package ru.cynetro.petrovich.data.local;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import ru.cynetro.petrovich.data.model.ProductDetail;

@Singleton
public class ProductDetailsStorage {
    private Map<String, List<ProductDetail>> productDetailStorage = new HashMap<>();

    public void clear() {
        productDetailStorage.clear();
    }

    public List<ProductDetail> getProductDetails(String productId) {
        // Returns null for an id that was never stored or was removed by clear().
        return productDetailStorage.get(productId);
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getProductDetails.
     */
    public void putProductDetails(String productId, List<ProductDetail> productDetails) {
        productDetailStorage.put(productId, productDetails);
    }
}
