package ru.cynetro.petrovich.data.model.cart;

import e.e.a.e.b_2;

/**
 * Ties the put, get and delete resolvers for CartItemDb together, all on "cart_items".
 */
public class CartItemDbSQLiteTypeMapping
        extends b_2<CartItemDb> {
    
    public CartItemDbSQLiteTypeMapping() {
        super(new CartItemDbStorIOSQLitePutResolver(),
                new CartItemDbStorIOSQLiteGetResolver(),
                new CartItemDbStorIOSQLiteDeleteResolver());
    }
}
