/*
 * Wraps a list of ids; the constructor argument replaces the initial empty list, so null stays
 * null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.ArrayList;
import java.util.List;

public class TordeTecParams {
    private List<String> ids = new ArrayList<>();

    public TordeTecParams(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
