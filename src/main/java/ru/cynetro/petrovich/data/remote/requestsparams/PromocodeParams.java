/*
 * Wraps a single promocode string that Gson writes under the promocode key.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class PromocodeParams {
    @SerializedName("promocode")
    private String promocode;

    public PromocodeParams(String promocode) {
        this.promocode = promocode;
    }
}
