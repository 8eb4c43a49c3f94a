/*
 * Supplies StorIO's DefaultPutResolver with the insert query, the id-matched update query and the
 * column values for PointsAccruing. The base class decides which query runs, and both write the
 * same ten columns.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio.sqlite.queries.InsertQuery
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import ru.cynetro.petrovich.data.model.cart.PointsAccruing
import ru.cynetro.petrovich.data.local.db.tables.PointsAccruingTable

class PointsAccruingPutResolver : DefaultPutResolver<PointsAccruing>() {

    /**
     * Only the table is named here; the id is carried in the content values.
     */
    override fun mapToInsertQuery(pointsAccruing: PointsAccruing): InsertQuery =
        InsertQuery.builder()
            .table(PointsAccruingTable.TABLE)
            .build()

    override fun mapToUpdateQuery(pointsAccruing: PointsAccruing): UpdateQuery =
        UpdateQuery.builder()
            .table(PointsAccruingTable.TABLE)
            .where(PointsAccruingTable.COLUMN_ID + " = ?")
            .whereArgs(pointsAccruing.id)
            .build()


    /**
     * The capacity of 8 is only a sizing hint; ContentValues grows to hold all ten entries.
     */
    override fun mapToContentValues(pointsAccruing: PointsAccruing) = ContentValues(8).also {
        it.put(PointsAccruingTable.COLUMN_ID, pointsAccruing.id)
        it.put("total", pointsAccruing.total)
        // Stored under orderBonus, which PointsAccruingGetResolver reads back into _order; in the
        // same way, cardNumber goes to card_applied below.
        it.put("orderBonus", pointsAccruing.order)
        it.put("vendor", pointsAccruing.vendor)
        it.put("large", pointsAccruing.large)
        it.put("action", pointsAccruing.action)
        it.put("personal", pointsAccruing.personal)
        it.put("markup", pointsAccruing.markup)
        it.put("card_applied", pointsAccruing.cardNumber)
        it.put("promocode", pointsAccruing.promocode)
    }
}
