/*
 * Tells StorIO how to save an Address into lastUsedAddress; the content values carry just
 * address_string and cityId.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class AddressStorIOSQLitePutResolver extends DefaultPutResolver<Address> {

    @Override
    public InsertQuery mapToInsertQuery(Address object) {
        return InsertQuery.builder().table("lastUsedAddress").build();
    }

    /**
     * DefaultPutResolver first checks for rows matching this cityId clause and updates them,
     * inserting only when none exist, so repeated puts for one city replace its address rather
     * than add rows.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(Address object) {
        return UpdateQuery.builder().table("lastUsedAddress")
                .where("cityId = ?")
                .whereArgs(new String[]{object.cityId})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Address address) {
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("address_string", address.addressTitle);
        contentValues.put("cityId", address.cityId);

        return contentValues;
    }
}
