package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class LocalSuggestionStorIOSQLitePutResolver extends a<LocalSuggestion> {
    @Override
    public b_2 mapToInsertQuery(LocalSuggestion localSuggestion) {
        return b_2.a()
                .a("suggestions_history")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(LocalSuggestion localSuggestion) {
        // The update selects rows by timestamp, so any row sharing that timestamp receives this
        // suggestion's values.
        return e_2.a()
                .a("suggestions_history")
                .b("timestamp = ?")
                .c(localSuggestion.timestamp)
                .a();
    }

    @Override
    public ContentValues mapToContentValues(LocalSuggestion localSuggestion) {
        // Capacity 2 for the two columns. Their names must match the ones read in
        // LocalSuggestionStorIOSQLiteGetResolver.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("suggestion", localSuggestion.suggestion);
        contentValues.put("timestamp", localSuggestion.timestamp);
        return contentValues;
    }
}
