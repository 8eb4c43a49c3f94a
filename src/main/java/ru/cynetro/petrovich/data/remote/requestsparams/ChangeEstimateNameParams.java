/*
 * Holds a new estimate title; the final field is set once by the constructor and only read
 * afterwards.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class ChangeEstimateNameParams {
    private final String title;

    public ChangeEstimateNameParams(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
