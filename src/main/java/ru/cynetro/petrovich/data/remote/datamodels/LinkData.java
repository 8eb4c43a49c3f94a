/*
 * Response wrapper that holds a single link string, which is null when absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class LinkData {

    private String link;

    public String getLink() {
        return link;
    }
}
