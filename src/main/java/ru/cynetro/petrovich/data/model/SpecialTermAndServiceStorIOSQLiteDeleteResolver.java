/*
 * Builds the StorIO delete query for a SpecialTermAndService, removing the rows in
 * "specialTermAndServices" whose "_id" equals the object's id.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SpecialTermAndServiceStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SpecialTermAndService> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SpecialTermAndService specialTermAndService) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("specialTermAndServices")
                .where("_id = ?")
                .whereArgs(new String[]{specialTermAndService.id}).build();
    }
}
