package ru.cynetro.petrovich.data.local.db.resolvers

import android.annotation.SuppressLint
import android.database.Cursor
import e.e.a.e.e.c.a
import ru.cynetro.petrovich.data.model.cart.CartDiscount
import ru.cynetro.petrovich.data.model.cart.CartTotals

class CartTotalsGetResolver : a<CartTotals>() {

    /**
     * getColumnIndex returns -1 for a missing column, and the lint check for that is suppressed.
     * Every name here must match a key that CartTotalsPutResolver writes.
     */
    @SuppressLint("Range")
    override fun mapFromCursor(cursor: Cursor) = CartTotals(
        id = cursor.getLong(cursor.getColumnIndex(CartTotalsTable.COLUMN_ID)),
        items = cursor.getInt(cursor.getColumnIndex("items_amount")),
        price = cursor.getFloat(cursor.getColumnIndex("price")),
        oldPrice = cursor.getFloat(cursor.getColumnIndex("old_price")),
        weight = cursor.getFloat(cursor.getColumnIndex("weight")),
        discount = CartDiscount(
            total = cursor.getFloat(cursor.getColumnIndex("discount")),
            card = cursor.getFloat(cursor.getColumnIndex("card_discount")),
            points = cursor.getFloat(cursor.getColumnIndex("points_discount")),
            personal = cursor.getFloat(cursor.getColumnIndex("personal_discount")),
            coupons = cursor.getFloat(cursor.getColumnIndex("coupons_discount"))
        )
    )

}
