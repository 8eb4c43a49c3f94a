/*
 * Rebuilds a CartItemDb from one cart_items cursor row, reading columns by name so their order in
 * the table does not matter.
 */
package ru.cynetro.petrovich.data.model.cart;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CartItemDbStorIOSQLiteGetResolver
        extends DefaultGetResolver<CartItemDb> {
    
    @Override
    public CartItemDb mapFromCursor(Cursor cursor) {
        // Fields are set directly because CartItemDb has no setters. getColumnIndex returns -1 for
        // an unknown column, so these names must match the keys the put resolver writes.
        CartItemDb item = new CartItemDb();
        item.amount = cursor.getFloat(cursor.getColumnIndex("amount"));
        item.productId = cursor.getString(cursor.getColumnIndex("product_id"));
        item.cartItemId = cursor.getString(cursor.getColumnIndex("cart_item_id"));
        item.totalSum = cursor.getFloat(cursor.getColumnIndex("total_sum"));
        item.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
        item.totalWight = cursor.getFloat(cursor.getColumnIndex("total_weight"));
        return item;
    }
}
