/*
 * Writes a CartItemDb into cart_items. StorIO's default put chooses between the update query,
 * keyed by product_id, and the plain insert query, and it sends the same content values either
 * way.
 */
package ru.cynetro.petrovich.data.model.cart;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CartItemDbStorIOSQLitePutResolver
        extends DefaultPutResolver<CartItemDb> {
    
    @Override
    public InsertQuery mapToInsertQuery(CartItemDb object) {
        return InsertQuery.builder()
                .table("cart_items")
                .build();
    }
    
    @Override
    public UpdateQuery mapToUpdateQuery(CartItemDb object) {
        // Because rows are matched by product_id, putting a second item for the same product
        // overwrites the existing row instead of adding another.
        return UpdateQuery.builder()
                .table("cart_items")
                .where("product_id = ?")
                .whereArgs(new String[]{object.productId})
                .build();
    }
    
    @Override
    public ContentValues mapToContentValues(CartItemDb object) {
        // The capacity of 6 matches the six columns written below. Keep these column names in step
        // with the get resolver.
        ContentValues contentValues = new ContentValues(6);
        contentValues.put("amount", object.amount);
        contentValues.put("product_id", object.productId);
        contentValues.put("cart_item_id", object.cartItemId);
        contentValues.put("total_sum", object.totalSum);
        contentValues.put("product_code", object.productCode);
        contentValues.put("total_weight", object.totalWight);
        return contentValues;
    }
}
