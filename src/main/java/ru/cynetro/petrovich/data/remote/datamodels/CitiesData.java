/*
 * The payload of a city list, which Gson fills from the JSON key "list". If that key is absent,
 * the initial empty list stays.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.City;

public class CitiesData {

    @SerializedName("list")
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
