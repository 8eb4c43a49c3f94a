/*
 * Deletes the personal_offers row whose _id equals the offer's id, passing the id as a bound
 * argument rather than splicing it into the where clause.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class PersonalOfferStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<PersonalOffer> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(PersonalOffer personalOffer) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("personal_offers")
                .where("_id = ?")
                .whereArgs(personalOffer.id)
                .build();
    }
}
