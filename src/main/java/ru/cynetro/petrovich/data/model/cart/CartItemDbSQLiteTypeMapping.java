/*
 * Bundles the put, get and delete resolvers for CartItemDb so StorIO can store, read and remove
 * cart items in the cart_items table.
 */
package ru.cynetro.petrovich.data.model.cart;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CartItemDbSQLiteTypeMapping
        extends SQLiteTypeMapping<CartItemDb> {
    
    public CartItemDbSQLiteTypeMapping() {
        super(new CartItemDbStorIOSQLitePutResolver(),
                new CartItemDbStorIOSQLiteGetResolver(),
                new CartItemDbStorIOSQLiteDeleteResolver());
    }
}
