/*
 * Gson target for one interval given by start and end strings, kept as received with no parsing
 * and no check that start precedes end.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

public class DateInterval {

    @SerializedName(value = "end")
    private String endDate;
    @SerializedName(value = "start")
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

}
