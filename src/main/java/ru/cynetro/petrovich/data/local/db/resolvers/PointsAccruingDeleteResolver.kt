package ru.cynetro.petrovich.data.local.db.resolvers

import e.e.a.e.e.a.a
import ru.cynetro.petrovich.data.model.cart.PointsAccruing

class PointsAccruingDeleteResolver : a<PointsAccruing>() {

    /**
     * Deletes only the row whose id equals pointsAccruing.id. The id is passed separately from the
     * ? placeholder.
     */
    override fun mapToDeleteQuery(pointsAccruing: PointsAccruing): e.e.a.e.f.a =
        e.e.a.e.f.a.a()
            .a(PointsAccruingTable.TABLE)
            .b(PointsAccruingTable.COLUMN_ID + " = ?")
            .c(pointsAccruing.id)
            .a()
}
