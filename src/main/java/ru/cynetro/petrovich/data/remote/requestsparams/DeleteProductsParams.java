/*
 * Holds a list of ids together with an INN and a points value; ids is fixed at construction, while
 * inn and points can be changed later through setters.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.ArrayList;
import java.util.List;

public class DeleteProductsParams {
    private List<String> ids = new ArrayList<>();

    private String inn;

    /**
     * Boxed, so points may be null.
     */
    private Float points;

    public DeleteProductsParams(List<String> ids, String inn, Float points) {
        this.ids = ids;
        this.inn = inn;
        this.points = points;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getInn() {
        return inn;
    }

    public Float getPoints() {
        return points;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setPoints(Float points) {
        this.points = points;
    }
}
