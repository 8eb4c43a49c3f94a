/*
 * Maps a LocalSuggestion to the suggestions_history table, writing its text and timestamp; the
 * timestamp doubles as the key for updates.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class LocalSuggestionStorIOSQLitePutResolver extends DefaultPutResolver<LocalSuggestion> {
    @Override
    public InsertQuery mapToInsertQuery(LocalSuggestion localSuggestion) {
        return InsertQuery.builder()
                .table("suggestions_history")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(LocalSuggestion localSuggestion) {
        // Because the match is on timestamp, a put with an already stored timestamp overwrites
        // that row's text instead of adding a second row.
        return UpdateQuery.builder()
                .table("suggestions_history")
                .where("timestamp = ?")
                .whereArgs(localSuggestion.timestamp)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(LocalSuggestion localSuggestion) {
        // Capacity 2 matches the two columns put below.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("suggestion", localSuggestion.suggestion);
        contentValues.put("timestamp", localSuggestion.timestamp);
        return contentValues;
    }
}
