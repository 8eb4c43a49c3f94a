/*
 * Builds the delete query for a stored cart item, matching rows by product_id rather than
 * cart_item_id.
 */
package ru.cynetro.petrovich.data.model.cart;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class CartItemDbStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<CartItemDb> {
    
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(CartItemDb object) {
        // Every cart_items row with this product id is removed, not only the row with this cart
        // item id.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("cart_items")
                .where("product_id = ?")
                .whereArgs(new String[]{object.productId})
                .build();
    }
}
