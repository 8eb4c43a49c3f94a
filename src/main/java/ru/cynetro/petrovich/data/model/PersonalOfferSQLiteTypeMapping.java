package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class PersonalOfferSQLiteTypeMapping extends b_2<PersonalOffer> {

    public PersonalOfferSQLiteTypeMapping() {
        // Bundles the put, get and delete resolvers for PersonalOffer into one mapping.
        super(
                new PersonalOfferStorIOSQLitePutResolver(),
                new PersonalOfferStorIOSQLiteGetResolver(),
                new PersonalOfferStorIOSQLiteDeleteResolver()
        );
    }

}
