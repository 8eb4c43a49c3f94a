package ru.cynetro.petrovich.data.local.db.resolvers

import android.content.ContentValues
import e.e.a.e.e.e.a
import e.e.a.e.f.b_2
import e.e.a.e.f.e_2
import ru.cynetro.petrovich.data.model.cart.CartTotals

class CartTotalsPutResolver : a<CartTotals>() {

    override fun mapToInsertQuery(cartTotlas: CartTotals): b_2 =
        b_2.a()
            .a(CartTotalsTable.TABLE)
            .a()

    override fun mapToUpdateQuery(cartTotlas: CartTotals): e_2 =
        e_2.a()
            .a(CartTotalsTable.TABLE)
            .b(CartTotalsTable.COLUMN_ID + " = ?")
            .c(cartTotlas.id)
            .a()


    /**
     * Capacity 10 matches the ten columns put below.
     */
    override fun mapToContentValues(cartTotlas: CartTotals) = ContentValues(10).also {
        it.put(CartTotalsTable.COLUMN_ID, cartTotlas.id)
        // A null discount is stored as 0 in all five discount columns. It reads back as a zero
        // CartDiscount, never as null.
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
