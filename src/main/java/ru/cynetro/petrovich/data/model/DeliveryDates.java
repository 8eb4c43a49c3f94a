/*
 * Gson target for the window of allowed delivery dates: earliest and latest date strings plus a
 * list of excluded DateInterval ranges, which stays empty when the JSON omits it.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDates {

    @SerializedName(value = "earliestDate")
    private String minDate;
    @SerializedName(value = "latestDate")
    private String maxDate;
    @SerializedName(value = "excludedDates")
    private List<DateInterval> blockedDates = new ArrayList<>();

    public List<DateInterval> getBlockedDates() {
        return blockedDates;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public String getMinDate() {
        return minDate;
    }

}
