/*
 * Request body with iec, itn and title, each written by Gson under the key in its annotation and
 * set only by the constructor.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class CompanyParams {

    @SerializedName("iec")
    private String iec;

    @SerializedName("itn")
    private String itn;

    @SerializedName("title")
    private String title;

    public CompanyParams(String iec, String itn, String title) {
        this.iec = iec;
        this.itn = itn;
        this.title = title;
    }
}
