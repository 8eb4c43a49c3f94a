/*
 * Bundles the put, get and delete resolvers for Address so StorIO SQLite can store it in the
 * lastUsedAddress table.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class AddressSQLiteTypeMapping extends SQLiteTypeMapping<Address> {
    public AddressSQLiteTypeMapping() {
        super(
                new AddressStorIOSQLitePutResolver(),
                new AddressStorIOSQLiteGetResolver(),
                new AddressStorIOSQLiteDeleteResolver()
        );
    }
}
