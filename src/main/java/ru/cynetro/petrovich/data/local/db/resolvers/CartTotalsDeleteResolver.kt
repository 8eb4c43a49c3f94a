package ru.cynetro.petrovich.data.local.db.resolvers

import e.e.a.e.e.a.a
import ru.cynetro.petrovich.data.model.cart.CartTotals

class CartTotalsDeleteResolver : a<CartTotals>() {

    /**
     * Deletes by id alone. The id is passed separately from the ? placeholder.
     */
    override fun mapToDeleteQuery(cartTotals: CartTotals) =
         e.e.a.e.f.a.a()
            .a(CartTotalsTable.TABLE)
            .b(CartTotalsTable.COLUMN_ID + " = ?")
            .c(cartTotals.id)
            .a()
}
