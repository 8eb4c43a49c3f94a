package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class LocalSuggestionSQLiteTypeMapping extends b_2<LocalSuggestion> {

    /**
     * Bundles the put, get and delete resolvers for LocalSuggestion into one mapping.
     */
    public LocalSuggestionSQLiteTypeMapping() {
        super(
                new LocalSuggestionStorIOSQLitePutResolver(),
                new LocalSuggestionStorIOSQLiteGetResolver(),
                new LocalSuggestionStorIOSQLiteDeleteResolver()
        );
    }

}
