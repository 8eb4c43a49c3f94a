/*
 * Wraps the ids to delete; the constructor argument replaces the initial empty list, so null stays
 * null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.ArrayList;
import java.util.List;

public class DeleteEstimatesParams {
    private List<String> ids = new ArrayList<>();

    public DeleteEstimatesParams(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
