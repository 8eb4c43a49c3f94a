/*
 * Holds a message's text, timestamp and nullable operator flag, all set only by the constructor
 * since the class has no setters.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class WebimMessageParams {
    private String text;
    private long timestamp;
    private Boolean operator;

    public WebimMessageParams(String text, long timestamp, Boolean operator) {
        this.text = text;
        this.timestamp = timestamp;
        this.operator = operator;
    }
}
