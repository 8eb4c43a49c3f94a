/*
 * Pairs one promotion with its list of products.
 */
package ru.cynetro.petrovich.data.model.promo;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Product;

public class Promos {

    private Promo promo;

    private List<Product> products;

    /**
     * Returns a fresh empty list when none was set, so callers never get null. Items added to that
     * fresh list are not kept.
     */
    public List<Product> getProducts() {
        return products != null ? products : new ArrayList<Product>();
    }

    public Promo getPromo() {
        return promo;
    }
}
