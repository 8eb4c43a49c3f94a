/*
 * Gives StorIO's DefaultPutResolver the insert query, the update query and the column values for
 * CartTotals. The base class decides which query runs, and both use the values from
 * mapToContentValues.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio.sqlite.queries.InsertQuery
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.data.local.db.tables.CartTotalsTable

class CartTotalsPutResolver : DefaultPutResolver<CartTotals>() {

    /**
     * The insert names only the table; the row's id comes from the content values.
     */
    override fun mapToInsertQuery(cartTotlas: CartTotals): InsertQuery =
        InsertQuery.builder()
            .table(CartTotalsTable.TABLE)
            .build()

    /**
     * An update targets only the row whose id column equals the object's id.
     */
    override fun mapToUpdateQuery(cartTotlas: CartTotals): UpdateQuery =
        UpdateQuery.builder()
            .table(CartTotalsTable.TABLE)
            .where(CartTotalsTable.COLUMN_ID + " = ?")
            .whereArgs(cartTotlas.id)
            .build()


    /**
     * The capacity matches the ten columns written below.
     */
    override fun mapToContentValues(cartTotlas: CartTotals) = ContentValues(10).also {
        it.put(CartTotalsTable.COLUMN_ID, cartTotlas.id)
        // Each discount column falls back to 0f when discount is null, so CartTotals without a
        // discount stores 0 in all five discount columns.
        it.put("discount", cartTotlas.discount?.total ?: 0f)
        it.put("items_amount", cartTotlas.items)
        it.put("old_price", cartTotlas.oldPrice)
        it.put("price", cartTotlas.price)
        it.put("weight", cartTotlas.weight)
        it.put("card_discount", cartTotlas.discount?.card ?: 0f)
        it.put("points_discount", cartTotlas.discount?.points ?: 0f)
        it.put("personal_discount", cartTotlas.discount?.personal ?: 0f)
        it.put("coupons_discount", cartTotlas.discount?.coupons ?: 0f)
    }
}
