/*
 * Bundles the put, get and delete resolvers for PersonalOffer into one mapping that a StorIO
 * instance can register for that type.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class PersonalOfferSQLiteTypeMapping extends SQLiteTypeMapping<PersonalOffer> {

    public PersonalOfferSQLiteTypeMapping() {
        super(
                new PersonalOfferStorIOSQLitePutResolver(),
                new PersonalOfferStorIOSQLiteGetResolver(),
                new PersonalOfferStorIOSQLiteDeleteResolver()
        );
    }

}
