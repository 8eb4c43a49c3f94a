/*
 * Response wrapper for an initial payload made of four lists: cities, promos, services and special
 * terms. The last two share the SpecialTermAndService type. No field has SerializedName, so Gson
 * binds each one by its Java name. Every list starts empty, so an absent key leaves an empty list
 * rather than null.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;

public class InitData {

    private List<City> cities = new ArrayList<>();
    private List<Promo> promos = new ArrayList<>();
    private List<SpecialTermAndService> services = new ArrayList<>();
    private List<SpecialTermAndService> specialTerms = new ArrayList<>();


    public List<City> getCities() {
        return cities;
    }

    public List<Promo> getPromos() {
        return promos;
    }

    public List<SpecialTermAndService> getServices() {
        return services;
    }

    public List<SpecialTermAndService> getSpecialTerms() {
        return specialTerms;
    }
}
