package ru.cynetro.petrovich.data.model;

import com.google.gson.u.c_2;

/**
 * Start and end of one interval, both kept as raw strings with no parsing.
 */
public class DateInterval {

    @c_2(value = "end")
    private String endDate;
    @c_2(value = "start")
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

}
