/*
 * Holds an error report subject and body; the constructor takes subject first.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class ErrorReportParams {
    private String body;
    private String subject;

    public ErrorReportParams(String subject, String body) {
        this.body = body;
        this.subject = subject;
    }
}
