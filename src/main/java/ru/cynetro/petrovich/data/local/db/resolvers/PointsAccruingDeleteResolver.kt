/*
 * Builds the StorIO delete query that removes the PointsAccruingTable.TABLE row whose id column
 * equals the object's id.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver
import ru.cynetro.petrovich.data.model.cart.PointsAccruing
import ru.cynetro.petrovich.data.local.db.tables.PointsAccruingTable

class PointsAccruingDeleteResolver : DefaultDeleteResolver<PointsAccruing>() {

    /**
     * The id is bound as a query argument; if no row matches, nothing is deleted.
     */
    override fun mapToDeleteQuery(pointsAccruing: PointsAccruing): com.pushtorefresh.storio.sqlite.queries.DeleteQuery =
        com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
            .table(PointsAccruingTable.TABLE)
            .where(PointsAccruingTable.COLUMN_ID + " = ?")
            .whereArgs(pointsAccruing.id)
            .build()
}
