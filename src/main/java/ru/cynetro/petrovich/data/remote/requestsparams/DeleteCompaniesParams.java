/*
 * Wraps a list of ids that Gson writes under the ids key.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteCompaniesParams {
    @SerializedName("ids")
    private List<String> ids = new ArrayList<>();

    /**
     * The argument replaces the initial empty list, so passing null leaves ids null.
     */
    public DeleteCompaniesParams(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
