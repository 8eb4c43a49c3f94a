/*
 * Response wrapper that holds one Product, read from the "product" field.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import ru.cynetro.petrovich.data.model.Product;

public class ProductData {

    private Product product;

    public Product getProduct() {
        return product;
    }
}
