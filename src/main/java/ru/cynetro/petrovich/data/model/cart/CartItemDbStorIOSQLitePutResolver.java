package ru.cynetro.petrovich.data.model.cart;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

/**
 * Writes CartItemDb into cart_items. Updates key on product_id, as deletes do.
 */
public class CartItemDbStorIOSQLitePutResolver
        extends a<CartItemDb> {
    
    @Override
    public b_2 mapToInsertQuery(CartItemDb object) {
        return b_2.a()
                .a("cart_items")
                .a();
    }
    
    /**
     * The "product_id = ?" selection is bound to productId, not cartItemId.
     */
    @Override
    public e_2 mapToUpdateQuery(CartItemDb object) {
        return e_2.a()
                .a("cart_items")
                .b("product_id = ?")
                .c(new String[]{object.productId})
                .a();
    }
    
    @Override
    public ContentValues mapToContentValues(CartItemDb object) {
        // Six columns, one per CartItemDb field. Column names must stay in step with the get
        // resolver.
        ContentValues contentValues = new ContentValues(6);
        contentValues.put("amount", object.amount);
        contentValues.put("product_id", object.productId);
        contentValues.put("cart_item_id", object.cartItemId);
        contentValues.put("total_sum", object.totalSum);
        contentValues.put("product_code", object.productCode);
        // The totalWight field goes to the "total_weight" column.
        contentValues.put("total_weight", object.totalWight);
        return contentValues;
    }
}
