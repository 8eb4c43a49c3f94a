/*
 * Calls the profile city presenter makes: list states, cities with a selected index, cart-move
 * dialogs, progress, messages, closing or going to main.
 */
package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import androidx.core.util.Pair;

import java.util.List;

import ru.cynetro.petrovich.data.model.City;

public interface SelectCityForProfileView {
    void showMoveCartDialog(String cityName);
    void showMessage(int resourceId);
    void showList();
    void showLoading();
    void showError();
    void showProgressDialog();
    void hideProgressDialog();
    void closeScreen();
    void navigateToMain();
    void showCities(List<City> cities, int selectedCityIndex);
    /**
     * Receives the loaded cities together with the index of the currently selected one.
     */
    void saveSelection(Pair<List<City>, Integer> panel);
    void showHowMoveCartDialog();
}
