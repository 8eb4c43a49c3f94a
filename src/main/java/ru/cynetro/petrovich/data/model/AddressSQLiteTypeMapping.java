package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class AddressSQLiteTypeMapping extends b_2<Address> {
    /**
     * Pairs the put, get and delete resolvers used for the lastUsedAddress table.
     */
    public AddressSQLiteTypeMapping() {
        super(
                new AddressStorIOSQLitePutResolver(),
                new AddressStorIOSQLiteGetResolver(),
                new AddressStorIOSQLiteDeleteResolver()
        );
    }
}
