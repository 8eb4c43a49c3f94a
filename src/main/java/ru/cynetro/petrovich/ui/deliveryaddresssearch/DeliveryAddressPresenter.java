package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Geoposition;
import ru.cynetro.petrovich.data.model.geoposition.GeoObject;
import ru.cynetro.petrovich.data.model.geoposition.Item;
import ru.cynetro.petrovich.data.model.Coordinates;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import rx.Observable;
import rx.Subscription;

/**
 * The delivery address's search: with an empty field the user's earlier delivery addresses (a page
 * at a time as the list is scrolled to its end), else the geocoder's hints for the text typed
 * (after the search delay); "done" hands back the address picked, or the one the text geocodes to.
 */
public class DeliveryAddressPresenter extends BasePresenter<DeliveryAddressView> {

    static final String EXTRA_SELECTED_ADDRESS = "extraSelectedAddress";
    private static final int PAGE_SIZE = 20;
    private static final int HINTS_LIMIT = 10;

    private final DataManager dataManager;
    private Subscription searchSubscription;
    private boolean historyLoading;
    private boolean historyEnd;
    private int historyCount;
    private String query = "";

    @Inject
    public DeliveryAddressPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** The address the screen was opened with fills the field; one with coordinates can be handed back as it is. */
    public void setInitialAddress(Address address) {
        if (view == null || address == null || TextUtils.isEmpty(address.getAddress())) return;
        int source = address.getCoordinates() != null ? Address.TYPE_HISTORY_ADDRESS : Address.TYPE_NONE;
        view.restoreAddress(address.getAddress(), new Pair<>(address, source));
        view.showDoneMenu();
    }

    /** The earlier delivery addresses, shown while the field is empty; the input opens once they are in. */
    public void loadInitialSuggestions(Address selectedAddress, EmptyRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
                if (query.isEmpty() && layoutManager != null
                        && layoutManager.findLastVisibleItemPosition() >= historyCount - 1) loadMoreHistory();
            }
        });
        historyLoading = true;
        subscribe(history(0), page -> {
            historyLoading = false;
            if (view == null) return;
            view.setSuggestions(new ArrayList<>(page));
            view.enableInput();
            if (query.isEmpty()) showResults(page);
        }, error -> {
            historyLoading = false;
            if (view == null) return;
            view.setSuggestions(new ArrayList<>());
            view.enableInput();
            if (query.isEmpty()) showResults(new ArrayList<>());
        });
    }

    private void loadMoreHistory() {
        if (historyLoading || historyEnd) return;
        historyLoading = true;
        subscribe(history(historyCount), page -> {
            historyLoading = false;
            if (view == null || page.isEmpty()) return;
            view.appendSuggestions(page);
            if (query.isEmpty()) view.addMoreResults(page);
        }, error -> historyLoading = false);
    }

    private Observable<List<Pair<Address, Integer>>> history(int offset) {
        return dataManager.getHistoryAddresses(offset, PAGE_SIZE).map(addresses -> {
            List<Pair<Address, Integer>> page = new ArrayList<>();
            if (addresses != null) {
                for (Address address : addresses) page.add(new Pair<>(address, Address.TYPE_HISTORY_ADDRESS));
            }
            historyEnd = page.size() < PAGE_SIZE;
            historyCount = offset + page.size();
            return page;
        });
    }

    /** An empty text shows the earlier addresses again; other text asks the geocoder after the search delay. */
    public void search(String text, List<Pair<Address, Integer>> suggestions, Address selectedAddress, int addressSource,
                       boolean suggestionsPending, EmptyRecyclerView recyclerView) {
        if (view == null) return;
        query = text.trim();
        if (searchSubscription != null) searchSubscription.unsubscribe();
        if (query.isEmpty()) {
            view.hideLoading();
            view.clearMenu();
            if (!suggestionsPending) showResults(suggestions != null ? suggestions : new ArrayList<>());
            return;
        }
        view.showDoneMenu();
        view.showLoading();
        long delay = (long) (dataManager.getSearchQueryDelay() * 1000);
        String asked = query;
        searchSubscription = subscribe(Observable.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap(tick -> dataManager.getAddressSuggestions(asked, HINTS_LIMIT)), geoposition -> {
            if (view == null) return;
            view.hideLoading();
            showResults(hints(geoposition));
        }, error -> {
            if (view == null) return;
            view.hideLoading();
            view.showError();
        });
    }

    private void showResults(List<Pair<Address, Integer>> results) {
        view.showSearchResults(results);
        if (results.isEmpty()) view.showEmpty(); else view.showContent();
    }

    /** The geocoder's places as address hints. */
    public static List<Pair<Address, Integer>> hints(Geoposition geoposition) {
        List<Pair<Address, Integer>> hints = new ArrayList<>();
        if (geoposition == null || geoposition.getResponse() == null || geoposition.getResponse().getGeoObjectCollection() == null) return hints;
        for (Item item : geoposition.getResponse().getGeoObjectCollection().getFeatureMember()) {
            GeoObject geoObject = item.getGeoObject();
            String name = TextUtils.isEmpty(geoObject.getDescription()) ? geoObject.getName() : geoObject.getDescription() + ", " + geoObject.getName();
            Coordinates coordinates = geoObject.getPoint() != null
                    ? new Coordinates(geoObject.getPoint().getPos().latitude, geoObject.getPoint().getPos().longitude) : null;
            hints.add(new Pair<>(new Address(name, coordinates), Address.TYPE_HINT_ADDRESS));
        }
        return hints;
    }

    /** A picked row fills the field (its hints follow); it can then be handed back with "done". */
    public void onAddressSelected(Pair<Address, Integer> address) {
        if (view == null) return;
        view.restoreAddress(address.first.getAddress(), address);
        view.showDoneMenu();
    }

    /** The address with its coordinates goes back; typed text is geocoded first, and one that finds no place is refused. */
    public void onDoneClicked(String text, Address selectedAddress, int addressSource, List<Pair<Address, Integer>> items) {
        if (view == null || TextUtils.isEmpty(text.trim())) return;
        if (selectedAddress != null && selectedAddress.getCoordinates() != null && text.equals(selectedAddress.getAddress())) {
            finish(selectedAddress);
            return;
        }
        for (Pair<Address, Integer> item : items) {
            if (text.equals(item.first.getAddress()) && item.first.getCoordinates() != null) {
                finish(item.first);
                return;
            }
        }
        view.showProgress();
        subscribe(dataManager.getCoordsFromAddressString(text), coordinates -> {
            if (view == null) return;
            view.hideProgress();
            if (coordinates == null) {
                view.setTitleRes(R.string.search_delivery_wrong_address_title);
            } else {
                finish(new Address(text, coordinates));
            }
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showError();
        });
    }

    private void finish(Address address) {
        view.finishWithResult(new Intent().putExtra(EXTRA_SELECTED_ADDRESS, address));
    }

    public void onClearClicked() {
        if (view == null) return;
        view.resetInput();
        view.clearMenu();
    }

    public void onBackClicked() {
        if (view != null) view.goBack();
    }

    /** Back on the screen, the title is the search's again (a refused address may have replaced it). */
    public void onResume() {
        if (view != null) view.setTitleRes(R.string.map_delivery_address_title);
    }
}
