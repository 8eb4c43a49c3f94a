/*
 * Response wrapper that holds the URL string read from the JSON "url" key.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

public class PaymentData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
