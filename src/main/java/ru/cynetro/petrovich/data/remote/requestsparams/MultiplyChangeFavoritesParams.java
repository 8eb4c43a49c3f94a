/*
 * Wraps a list of codes; the constructor argument replaces the initial empty list, so a null
 * argument leaves codes null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.ArrayList;
import java.util.List;

public class MultiplyChangeFavoritesParams {

    private List<String> codes = new ArrayList<>();

    public MultiplyChangeFavoritesParams(List<String> codes) {
        this.codes = codes;
    }

    public List<String> getCodes() {
        return codes;
    }
}
