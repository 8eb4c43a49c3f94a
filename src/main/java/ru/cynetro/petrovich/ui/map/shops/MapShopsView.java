/*
 * The shops map's screen as its presenter sees it: progress, content and error states, the base
 * list and markers, address hints, camera moves, a done button and the picked base handed back in
 * an Intent.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.content.Intent;

import androidx.core.util.Pair;

import java.util.List;

import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts;
import ru.cynetro.petrovich.data.model.Coordinates;

public interface MapShopsView {
    void showProgress();

    void showContent();

    void showError();

    /**
     * selectedPosition is an index into the given list, or -1 when no row is picked.
     */
    void showBases(List<BaseWithMissedProducts> bases, int selectedPosition);

    void showBaseMarkers(List<Base> bases);

    void showAddressSuggestions(List<Pair<Address, Integer>> suggestions);

    void moveCameraTo(Coordinates coordinates, float zoom);

    void showDoneButton();

    void finishWithResult(Intent data);
}
