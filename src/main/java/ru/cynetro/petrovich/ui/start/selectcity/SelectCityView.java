/*
 * Calls the start city picker's presenter makes. supplyCities hands over the loaded cities with
 * the marked city's index, and showCities gets the index to highlight, or -1.
 */
package ru.cynetro.petrovich.ui.start.selectcity;

import androidx.core.util.Pair;

import java.util.List;

import ru.cynetro.petrovich.data.model.City;

public interface SelectCityView {
    void showProgress();

    void hideProgress();

    void showCities(List<City> cities, int activeCityIndex);

    void showContent();

    void showDoneMenu();

    void showError();

    void showMessage(String message);

    void showMessageRes(int messageRes);

    void openMain();

    void openLogin();

    void supplyCities(Pair<List<City>, Integer> callback);
}
