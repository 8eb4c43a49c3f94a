/*
 * Deletes from lastUsedAddress every row whose cityId equals the given address's cityId, binding
 * the id as a query argument rather than splicing it into the SQL.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class AddressStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Address> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(Address address) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder().table("lastUsedAddress")
                .where("cityId = ?")
                .whereArgs(new String[]{address.cityId})
                .build();
    }
}
