/*
 * Deletes a suggestion by matching its timestamp in suggestions_history; every row sharing that
 * timestamp matches, so suggestions stored with equal timestamps are removed together.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class LocalSuggestionStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<LocalSuggestion> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(LocalSuggestion suggestion) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("suggestions_history")
                .where("timestamp = ?")
                .whereArgs(suggestion.timestamp)
                .build();
    }
}
