/*
 * Response wrapper that maps the JSON "list" array to Promos entries. The list starts empty, so an
 * absent key gives an empty list.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.promo.Promos;

public class PromosData {

    @SerializedName("list")
    private List<Promos> promosWithProducts = new ArrayList<>();

    public List<Promos> getPromosWithProducts() {
        return promosWithProducts;
    }
}
