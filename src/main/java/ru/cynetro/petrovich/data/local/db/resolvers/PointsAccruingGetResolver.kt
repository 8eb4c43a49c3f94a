package ru.cynetro.petrovich.data.local.db.resolvers

import android.annotation.SuppressLint
import android.database.Cursor
import e.e.a.e.e.c.a
import ru.cynetro.petrovich.data.model.cart.PointsAccruing

class PointsAccruingGetResolver : a<PointsAccruing>() {

    /**
     * A missing column gives index -1, and the lint warning for that is suppressed. Names must
     * match the put resolver's keys.
     */
    @SuppressLint("Range")
    override fun mapFromCursor(cursor: Cursor) = PointsAccruing(
        total = cursor.getFloat(cursor.getColumnIndex("total")),
        order = cursor.getFloat(cursor.getColumnIndex("orderBonus")),
        vendor = cursor.getFloat(cursor.getColumnIndex("vendor")),
        large = cursor.getFloat(cursor.getColumnIndex("large")),
        action = cursor.getFloat(cursor.getColumnIndex("action")),
        personal = cursor.getFloat(cursor.getColumnIndex("personal")),
        markup = cursor.getFloat(cursor.getColumnIndex("markup")),
        cardNumber = cursor.getString(cursor.getColumnIndex("card_applied")),
        promocode = cursor.getString(cursor.getColumnIndex("promocode"))
    )
}
