package ru.cynetro.petrovich.data.model;

import com.google.gson.u.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery window as raw strings plus the excluded intervals. blockedDates starts as an empty list
 * rather than null.
 */
public class DeliveryDates {

    @c_2(value = "earliestDate")
    private String minDate;
    @c_2(value = "latestDate")
    private String maxDate;
    @c_2(value = "excludedDates")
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
