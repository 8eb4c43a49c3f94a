/*
 * Reads one cart totals row into CartTotals and places five discount columns in a nested
 * CartDiscount. The column names must match those that CartTotalsPutResolver writes.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.annotation.SuppressLint
import android.database.Cursor
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver
import ru.cynetro.petrovich.data.model.cart.CartDiscount
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.data.local.db.tables.CartTotalsTable

class CartTotalsGetResolver : DefaultGetResolver<CartTotals>() {

    /**
     * Lint's Range warning is silenced because getColumnIndex can return -1, and a column missing
     * from the result is not checked here. A CartDiscount is always built, so totals saved with a
     * null discount (stored as five zeros) read back as an all-zero discount, not null.
     */
    @SuppressLint("Range")
    override fun mapFromCursor(cursor: Cursor) = CartTotals(
        id = cursor.getLong(cursor.getColumnIndex(CartTotalsTable.COLUMN_ID)),
        _items = cursor.getInt(cursor.getColumnIndex("items_amount")),
        _price = cursor.getFloat(cursor.getColumnIndex("price")),
        _oldPrice = cursor.getFloat(cursor.getColumnIndex("old_price")),
        _weight = cursor.getFloat(cursor.getColumnIndex("weight")),
        discount = CartDiscount(
            _total = cursor.getFloat(cursor.getColumnIndex("discount")),
            _card = cursor.getFloat(cursor.getColumnIndex("card_discount")),
            _points = cursor.getFloat(cursor.getColumnIndex("points_discount")),
            _personal = cursor.getFloat(cursor.getColumnIndex("personal_discount")),
            _coupons = cursor.getFloat(cursor.getColumnIndex("coupons_discount"))
        )
    )

}
