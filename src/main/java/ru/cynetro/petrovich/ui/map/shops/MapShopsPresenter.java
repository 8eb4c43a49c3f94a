package ru.cynetro.petrovich.ui.map.shops;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.deliveryaddresssearch.DeliveryAddressPresenter;
import rx.Subscription;

/**
 * The shops (bases) of the selected city on the map and in a list that the search narrows by
 * name or address; the map's search moves the map to a geocoded address; a base picked in the
 * list or on the map is shown there, and, where the screen picks a base, "done" hands it back.
 */
public class MapShopsPresenter extends BasePresenter<MapShopsView> {

    public static final String EXTRA_SELECTED_BASE = "ru.cynetro.petrovich.EXTRA.selectedBase";
    static final float BASE_ZOOM = 15f;
    static final float ADDRESS_ZOOM = 14f;
    private static final int HINTS_LIMIT = 10;

    private final DataManager dataManager;
    private List<Base> bases = new ArrayList<>();
    private List<BaseWithMissedProducts> shown = new ArrayList<>();
    private Subscription addressSearch;
    private int screenType;

    @Inject
    public MapShopsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void loadBases() {
        if (view == null) return;
        view.showProgress();
        subscribe(dataManager.getBasesFromServer(), loaded -> {
            if (view == null) return;
            bases = loaded;
            view.showBaseMarkers(loaded);
            showBases(loaded);
            view.showContent();
        }, error -> {
            if (view != null) view.showError();
        });
    }

    private void showBases(List<Base> list) {
        shown = new ArrayList<>();
        for (Base base : list) shown.add(new BaseWithMissedProducts(base, new ArrayList<>()));
        view.showBases(shown, -1);
    }

    /** The bases whose name or address holds the text. */
    public void filterBases(String text) {
        if (view == null) return;
        String query = text.trim().toLowerCase(Locale.getDefault());
        List<Base> found = new ArrayList<>();
        for (Base base : bases) {
            if (query.isEmpty() || contains(base.getTitle(), query) || contains(base.getAddress(), query)) found.add(base);
        }
        showBases(found);
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }

    /** The geocoder's hints for the text typed over the map. */
    public void searchAddress(String text) {
        if (view == null) return;
        if (addressSearch != null) addressSearch.unsubscribe();
        if (TextUtils.isEmpty(text.trim())) {
            view.showAddressSuggestions(new ArrayList<>());
            return;
        }
        addressSearch = subscribe(dataManager.getAddressSuggestions(text.trim(), HINTS_LIMIT), geoposition -> {
            if (view != null) view.showAddressSuggestions(DeliveryAddressPresenter.hints(geoposition));
        }, error -> {
            if (view != null) view.showAddressSuggestions(new ArrayList<>());
        });
    }

    public void onAddressSelected(Pair<Address, Integer> address) {
        if (view == null) return;
        view.showAddressSuggestions(new ArrayList<>());
        if (address.first.getCoordinates() != null) view.moveCameraTo(address.first.getCoordinates(), ADDRESS_ZOOM);
    }

    /** A base picked in the list: the map goes to it. */
    public void onBaseSelected(Base base) {
        if (view == null) return;
        if (base.getCoordinates() != null) view.moveCameraTo(base.getCoordinates(), BASE_ZOOM);
        if (screenType != 0) view.showDoneButton();
    }

    /** A base's marker tapped: the base is picked in the list too. */
    public void onMarkerClicked(Base base) {
        if (view == null) return;
        int position = -1;
        for (int i = 0; i < shown.size(); i++) {
            if (TextUtils.equals(shown.get(i).getBase().getId(), base.getId())) position = i;
        }
        if (position == -1) showBases(bases);
        for (int i = 0; position == -1 && i < shown.size(); i++) {
            if (TextUtils.equals(shown.get(i).getBase().getId(), base.getId())) position = i;
        }
        view.showBases(shown, position);
        onBaseSelected(base);
    }

    public void onDoneClicked(BaseWithMissedProducts selected) {
        if (view != null && selected != null) view.finishWithResult(new Intent().putExtra(EXTRA_SELECTED_BASE, selected.getBase()));
    }
}
