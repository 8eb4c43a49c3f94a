/*
 * Response wrapper that maps the JSON "list" array to estimate list items.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.cynetro.petrovich.data.model.EstimateListItem;

public class EstimateListData {

    /**
     * Has no initializer, so the getter returns null when "list" is absent.
     */
    @SerializedName("list")
    private List<EstimateListItem> estimateListItems;

    public List<EstimateListItem> getEstimateListItems() {
        return estimateListItems;
    }
}
