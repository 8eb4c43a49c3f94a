package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class LocalSuggestionStorIOSQLiteDeleteResolver extends a<LocalSuggestion> {
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(LocalSuggestion suggestion) {
        // Rows are matched by timestamp, not by text, so every row with that timestamp is removed.
        return e.e.a.e.f.a.a()
                .a("suggestions_history")
                .b("timestamp = ?")
                .c(suggestion.timestamp)
                .a();
    }
}
