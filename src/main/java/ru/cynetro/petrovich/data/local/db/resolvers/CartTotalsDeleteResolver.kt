/*
 * Builds the StorIO delete query for a CartTotals object, matching rows of CartTotalsTable.TABLE
 * by id.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.data.local.db.tables.CartTotalsTable

class CartTotalsDeleteResolver : DefaultDeleteResolver<CartTotals>() {

    /**
     * The id is bound through whereArgs rather than joined into the SQL; if no row has that id,
     * nothing is deleted.
     */
    override fun mapToDeleteQuery(cartTotals: CartTotals) =
         com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
            .table(CartTotalsTable.TABLE)
            .where(CartTotalsTable.COLUMN_ID + " = ?")
            .whereArgs(cartTotals.id)
            .build()
}
