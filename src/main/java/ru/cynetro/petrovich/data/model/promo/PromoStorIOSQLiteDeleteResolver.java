/*
 * Builds the StorIO delete query for a Promo, which removes the promos row whose _id column equals
 * the object's id.
 */
package ru.cynetro.petrovich.data.model.promo;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class PromoStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Promo> {
    @Override
    public DeleteQuery mapToDeleteQuery(Promo object) {
        // The id is passed as a bound argument rather than joined into the SQL text.
        return DeleteQuery.builder()
                .table("promos")
                .where("_id = ?")
                .whereArgs(new String[]{object.id})
                .build();
    }
}
