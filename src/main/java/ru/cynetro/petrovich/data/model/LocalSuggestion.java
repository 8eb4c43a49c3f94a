/*
 * One search suggestion together with the timestamp it was stored under; the StorIO resolvers use
 * the timestamp, not the text, as the row key.
 */
package ru.cynetro.petrovich.data.model;

public class LocalSuggestion {

    /**
     * Package-private, so the resolvers read it directly.
     */
    String suggestion;

    long timestamp;

    public String getSuggestion() {
        return suggestion;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public LocalSuggestion() {
    }

    public LocalSuggestion(String suggestion, long timestamp) {
        this.suggestion = suggestion;
        this.timestamp = timestamp;
    }
}
