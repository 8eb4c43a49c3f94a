/*
 * Rebuilds a LocalSuggestion from the current cursor row, reading the suggestion column as text
 * and the timestamp column as a long.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class LocalSuggestionStorIOSQLiteGetResolver extends DefaultGetResolver<LocalSuggestion> {
    @Override
    public LocalSuggestion mapFromCursor(Cursor cursor) {
        LocalSuggestion localSuggestion = new LocalSuggestion();
        localSuggestion.setSuggestion(cursor.getString(cursor.getColumnIndex("suggestion")));
        // getColumnIndex gives -1 if a column is absent from the query.
        localSuggestion.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        return localSuggestion;
    }
}
