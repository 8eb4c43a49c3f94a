package ru.cynetro.petrovich.data.model.cart;

import e.e.a.e.e.a.a;

/**
 * Rows are matched by product_id alone, so cart items sharing a product are deleted together.
 */
public class CartItemDbStorIOSQLiteDeleteResolver
        extends a<CartItemDb> {
    
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(CartItemDb object) {
        return e.e.a.e.f.a.a()
                .a("cart_items")
                .b("product_id = ?")
                .c(new String[]{object.productId})
                .a();
    }
}
