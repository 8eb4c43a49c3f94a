package ru.cynetro.petrovich.data.local.db.resolvers

import android.content.ContentValues
import e.e.a.e.e.e.a
import e.e.a.e.f.b_2
import e.e.a.e.f.e_2
import ru.cynetro.petrovich.data.model.cart.PointsAccruing

class PointsAccruingPutResolver : a<PointsAccruing>() {

    override fun mapToInsertQuery(pointsAccruing: PointsAccruing): b_2 =
        b_2.a()
            .a(PointsAccruingTable.TABLE)
            .a()

    override fun mapToUpdateQuery(pointsAccruing: PointsAccruing): e_2 =
        e_2.a()
            .a(PointsAccruingTable.TABLE)
            .b(PointsAccruingTable.COLUMN_ID + " = ?")
            .c(pointsAccruing.id)
            .a()


    /**
     * Keys are the columns PointsAccruingGetResolver reads. order is stored as "orderBonus" and
     * cardNumber as "card_applied", so renaming one side breaks the other.
     */
    override fun mapToContentValues(pointsAccruing: PointsAccruing) = ContentValues(8).also {
        it.put(PointsAccruingTable.COLUMN_ID, pointsAccruing.id)
        it.put("total", pointsAccruing.total)
        it.put("orderBonus", pointsAccruing.order)
        it.put("vendor", pointsAccruing.vendor)
        it.put("large", pointsAccruing.large)
        it.put("action", pointsAccruing.action)
        it.put("personal", pointsAccruing.personal)
        it.put("markup", pointsAccruing.markup)
        // cardNumber and promocode are stored as given, including null.
        it.put("card_applied", pointsAccruing.cardNumber)
        it.put("promocode", pointsAccruing.promocode)
    }
}
