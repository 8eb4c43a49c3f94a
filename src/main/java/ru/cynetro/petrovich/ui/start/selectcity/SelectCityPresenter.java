package ru.cynetro.petrovich.ui.start.selectcity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The city picker of the start: the cities from the server (the one chosen before, or the one of the
 * user's IP, marked); a city picked and confirmed becomes the selected city, then the main screen
 * opens for a signed-in user, the login for the others.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {

    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final AnalyticsManager analyticsManager;

    @Inject
    public SelectCityPresenter(DataManager dataManager, PreferencesHelper preferencesHelper, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.analyticsManager = analyticsManager;
    }

    public void sendScreenEvent(ScreenEvent event) {
        analyticsManager.trackEvent(event);
    }

    /**
     * While the cities load the screen's first state shows (the layout's progress, the one it shares
     * with the profile's city picker); the loaded cities go to the screen, which answers with its
     * list's selection ({@link #provideSelection}).
     */
    public void loadCities() {
        if (view == null) return;
        view.showContent();
        subscribe(dataManager.initDataAndGetCitiesFromServerWithPosition(), cities -> {
            if (view != null) view.supplyCities(cities);
        }, error -> {
            if (view != null) view.showError();
        });
    }

    /** A city the user already picked stays picked over a reload; the list shows with "done". */
    public void provideSelection(boolean selectionChanged, City selectedCity, int selectedPosition, Pair<List<City>, Integer> cities) {
        if (view == null) return;
        view.showCities(cities.first, selectionChanged ? selectedPosition : cities.second != null ? cities.second : -1);
        view.showDoneMenu();
    }

    public void saveCity(City city) {
        if (view == null) return;
        if (TextUtils.isEmpty(city.getId())) {
            view.showMessageRes(R.string.select_city_not_selected);
            return;
        }
        view.showProgress();
        subscribe(dataManager.setSelectedCityAndGetEyezonKey(city), cityId -> {
            if (view == null) return;
            view.hideProgress();
            if (preferencesHelper.isHasUserToken()) view.openMain(); else view.openLogin();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    /** Without a selected city the app can't go on: closing the picker then leaves the app. */
    public void onCloseClick(Activity activity) {
        if (dataManager.isCitySelected()) activity.finish(); else activity.finishAffinity();
    }
}
