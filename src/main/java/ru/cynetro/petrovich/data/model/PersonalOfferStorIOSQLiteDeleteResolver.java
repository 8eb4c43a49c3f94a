package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class PersonalOfferStorIOSQLiteDeleteResolver extends a<PersonalOffer> {
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(PersonalOffer personalOffer) {
        // Removes the "personal_offers" row whose _id equals personalOffer.id.
        return e.e.a.e.f.a.a()
                .a("personal_offers")
                .b("_id = ?")
                .c(personalOffer.id)
                .a();
    }
}
