/*
 * The address search screen as DeliveryAddressPresenter drives it: loading states around the
 * geocoder's hints, the list of earlier addresses or hints, the done menu, and the result intent
 * that carries the picked address back.
 */
package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.content.Intent;

import androidx.core.util.Pair;

import java.util.List;

import ru.cynetro.petrovich.data.model.Address;

public interface DeliveryAddressView {
    void showLoading();

    void hideLoading();

    void showError();

    void showContent();

    void showEmpty();

    void showProgress();

    void hideProgress();

    void showSearchResults(List<Pair<Address, Integer>> addresses);

    /**
     * showSearchResults replaces the whole list, while addMoreResults appends the next page of
     * earlier addresses and is called only while the field is empty.
     */
    void addMoreResults(List<Pair<Address, Integer>> addresses);

    void setTitle(String title);

    void setTitleRes(int resId);

    void goBack();

    void finishWithResult(Intent intent);

    void showDoneMenu();

    void clearMenu();

    void resetInput();

    void setSuggestions(List<Pair<Address, Integer>> suggestions);

    void appendSuggestions(List<Pair<Address, Integer>> addresses);

    void restoreAddress(String asText, Pair<Address, Integer> address);

    void enableInput();
}
