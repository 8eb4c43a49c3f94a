package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import androidx.core.util.Pair;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.data.remote.requestsparams.MoveCartOperation;
import ru.cynetro.petrovich.data.remote.requestsparams.MoveCartParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Observable;

/**
 * The profile's city: the cities (from the database, else the server) with the selected one
 * marked; a new city is saved and the app starts again from the main screen. A cart is first
 * offered to move to the new city; where that city has a cart of its own, the user picks merge or
 * rewrite.
 */
public class SelectCityForProfilePresenter extends BasePresenter<SelectCityForProfileView> {

    private final DataManager dataManager;
    private final CartRepository cartRepository;
    private final AnalyticsManager analyticsManager;

    @Inject
    public SelectCityForProfilePresenter(DataManager dataManager, CartRepository cartRepository, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.cartRepository = cartRepository;
        this.analyticsManager = analyticsManager;
    }

    public void loadCities() {
        if (view != null) view.showLoading();
        subscribe(dataManager.getCitiesFromDb().flatMap(cities -> cities.isEmpty() ? dataManager.getCitiesFromServer() : Observable.just(cities)), cities -> {
            if (view == null) return;
            if (cities.isEmpty()) {
                view.showError();
                return;
            }
            int selected = 0;
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getId() != null && cities.get(i).getId().equals(dataManager.getSelectedCityId())) selected = i;
            }
            view.saveSelection(new Pair<>(cities, selected));
        }, error -> {
            if (view != null) view.showError();
        });
    }

    /** A city the user picked before the list came again stays picked. */
    public void confirmSelection(boolean selectionChanged, City selectedCity, int selectedPosition, Pair<List<City>, Integer> citiesWithSelected) {
        if (view == null) return;
        int position = selectionChanged && selectedCity != null && selectedPosition >= 0 && selectedPosition < citiesWithSelected.first.size()
                ? selectedPosition : citiesWithSelected.second;
        view.showCities(citiesWithSelected.first, position);
        view.showList();
    }

    /** The same city closes the screen; with a cart, moving it is offered first (unless [cartAsked]). */
    public void saveCity(City city, boolean needToRestartProfile, boolean cartAsked) {
        if (view == null) return;
        if (city == null || city.getId() == null || city.getId().equals(dataManager.getSelectedCityId())) {
            view.closeScreen();
            return;
        }
        if (!cartAsked) {
            subscribe(cartRepository.getLocalCartItems().take(1), items -> {
                if (items == null || items.isEmpty()) {
                    saveCity(city, needToRestartProfile, true);
                } else if (view != null) {
                    view.showMoveCartDialog(city.getTitle());
                }
            }, error -> saveCity(city, needToRestartProfile, true));
            return;
        }
        view.showProgressDialog();
        subscribe(dataManager.setSelectedCityAndGetEyezonKey(city), key -> {
            if (view == null) return;
            view.hideProgressDialog();
            view.navigateToMain();
        }, error -> {
            if (view == null) return;
            view.hideProgressDialog();
            view.showMessage(R.string.error_network_message);
        });
    }

    /** Without an operation the cart moves as it is; a refusal asks whether to merge or rewrite the new city's cart. */
    public void moveCart(City city, boolean needToRestartProfile, MoveCartOperation operation) {
        if (view == null || city == null) return;
        view.showProgressDialog();
        subscribe(cartRepository.moveCart(new MoveCartParams(city.getId(), operation)), cart -> {
            if (view == null) return;
            view.hideProgressDialog();
            saveCity(city, needToRestartProfile, true);
        }, error -> {
            if (view == null) return;
            view.hideProgressDialog();
            if (operation == null) {
                view.showHowMoveCartDialog();
            } else {
                view.showMessage(R.string.error_network_message);
            }
        });
    }

    public void onBackClicked() {
        if (view != null) view.closeScreen();
    }

    public void trackScreen(ScreenEvent event) {
        analyticsManager.trackEvent(event);
    }
}
