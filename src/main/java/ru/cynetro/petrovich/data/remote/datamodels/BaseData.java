/*
 * Response wrapper. Gson maps its JSON "list" array onto a list of Base entries.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Base;

public class BaseData {

    /**
     * Starts empty, so a payload without a "list" key gives an empty list instead of null.
     */
    @SerializedName("list")
    private List<Base> bases = new ArrayList<>();

    public List<Base> getBases() {
        return bases;
    }
}
