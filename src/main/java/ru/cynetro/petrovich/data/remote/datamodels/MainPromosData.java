/*
 * Response wrapper for a list of Promos groups.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.promo.Promos;

public class MainPromosData {

    private List<Promos> promos;

    public List<Promos> getPromos() {
        // Returns a new empty list when promos is null, so callers never receive null.
        return promos != null ? promos : new ArrayList<>();
    }
}
