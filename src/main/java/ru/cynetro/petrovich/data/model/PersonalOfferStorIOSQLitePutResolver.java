package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

/**
 * Maps PersonalOffer for the "personal_offers" table. Only _id is written, so a put stores or
 * matches just the offer id.
 */
public class PersonalOfferStorIOSQLitePutResolver extends a<PersonalOffer> {

    @Override
    public b_2 mapToInsertQuery(PersonalOffer object) {
        return b_2.a()
                .a("personal_offers")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(PersonalOffer object) {
        return e_2.a()
                .a("personal_offers")
                .b("_id = ?")
                .c(new String[]{object.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(PersonalOffer object) {
        // Capacity 1 matches the single column put below.
        final ContentValues contentValues = new ContentValues(1);
        contentValues.put("_id", object.id);

        return contentValues;
    }
}
