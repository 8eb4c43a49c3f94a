/*
 * Reads one points row into PointsAccruing: seven float columns and two string columns, named as
 * PointsAccruingPutResolver writes them.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.annotation.SuppressLint
import android.database.Cursor
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver
import ru.cynetro.petrovich.data.model.cart.PointsAccruing

class PointsAccruingGetResolver : DefaultGetResolver<PointsAccruing>() {

    /**
     * Some column names differ from property names: orderBonus feeds _order and card_applied feeds
     * cardNumber. Range is suppressed because getColumnIndex may return -1, which is passed on
     * unchecked.
     */
    @SuppressLint("Range")
    override fun mapFromCursor(cursor: Cursor) = PointsAccruing(
        _total = cursor.getFloat(cursor.getColumnIndex("total")),
        _order = cursor.getFloat(cursor.getColumnIndex("orderBonus")),
        _vendor = cursor.getFloat(cursor.getColumnIndex("vendor")),
        _large = cursor.getFloat(cursor.getColumnIndex("large")),
        _action = cursor.getFloat(cursor.getColumnIndex("action")),
        _personal = cursor.getFloat(cursor.getColumnIndex("personal")),
        _markup = cursor.getFloat(cursor.getColumnIndex("markup")),
        cardNumber = cursor.getString(cursor.getColumnIndex("card_applied")),
        promocode = cursor.getString(cursor.getColumnIndex("promocode"))
    )
}
