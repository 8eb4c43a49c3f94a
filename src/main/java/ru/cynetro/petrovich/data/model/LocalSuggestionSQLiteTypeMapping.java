/*
 * Bundles the put, get and delete resolvers for LocalSuggestion into one mapping that a StorIO
 * instance can register for that type.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class LocalSuggestionSQLiteTypeMapping extends SQLiteTypeMapping<LocalSuggestion> {

    public LocalSuggestionSQLiteTypeMapping() {
        super(
                new LocalSuggestionStorIOSQLitePutResolver(),
                new LocalSuggestionStorIOSQLiteGetResolver(),
                new LocalSuggestionStorIOSQLiteDeleteResolver()
        );
    }

}
