/*
 * Wires the shop screen's views to its presenter in initViews and answers the presenter through
 * MapShopsView. Bases load only once the map is ready; the presenter then fills the list adapter
 * and the markers, each marker tagged with its Base so that a tap hands that Base back. The list's
 * search filters shops and the map's search asks for addresses, whose chosen suggestion also goes
 * to the presenter. Three flippers show progress, content or error, and the presenter is attached
 * in initViews and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts;
import ru.cynetro.petrovich.data.model.Coordinates;
import ru.cynetro.petrovich.maps.ui.base.BaseMapActivity;
import ru.cynetro.petrovich.mobileservices.map.wrappers.LatLng2;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapMarker;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapWrapper;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MarkerOptionsBuilder;
import ru.cynetro.petrovich.ui.deliveryaddresssearch.DeliveryAddressSearchAdapter;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

/**
 * The shops of the city: a map tab (their markers, the location button, a search for an address)
 * and a list tab (the shops, narrowed by the search; a page for pickup points). Screen type 0 shows
 * them; another type picks a shop and hands it back with "done".
 */
public class MapShopsActivity extends BaseMapActivity implements MapShopsView, BasesListAdapter.OnBaseSelectedListener,
        DeliveryAddressSearchAdapter.OnAddressClickListener {

    /**
     * Read in initViews; an intent without it gives screen type 0.
     */
    private static final String EXTRA_SCREEN_TYPE = "ru.cynetro.petrovich.EXTRA.ScreenType";

    ViewFlipper viewFlipper;
    ViewFlipper viewFlipperMap;
    ViewFlipper viewFlipperPickupPointsList;
    ViewPager viewPager;
    CardView cardViewProgress;
    CardView cardViewError;
    Toolbar toolbar;
    FloatingActionButton fabNavigation;
    FloatingActionButton fabSearch;
    Button buttonRetryInPager;
    TextView buttonDone;
    ViewFlipper viewFlipperBasesList;
    ErrorView viewError;
    ErrorView viewErrorPickupPoints;
    EmptyRecyclerView recyclerView;
    View viewEmptyBases;
    AppCompatTextView textViewOpenPickupPoints;
    EmptyRecyclerView recyclerViewPickupPoints;
    View viewEmptyPickupPoints;
    View viewEmptyPickupPointsSearch;
    AppCompatTextView textViewOpenBases;
    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    CardView cardViewSearchContainer;
    CardView cardViewSearchContainerMap;
    AppCompatEditText editTextSearch;
    AppCompatEditText editTextSearchMap;
    AppCompatImageView imageViewSearchClear;
    AppCompatImageView imageViewSearchClearMap;
    AppCompatTextView textViewProgressDescription;
    RecyclerView recyclerViewAddressSuggestions;
    LinearLayout linearLayoutBottomContainer;

    @Inject
    MapShopsPresenter presenter;
    @Inject
    BasesListAdapter basesAdapter;
    @Inject
    DeliveryAddressSearchAdapter suggestionsAdapter;

    /**
     * The markers on the map, kept so the next showBaseMarkers can remove them.
     */
    private final List<MapMarker> markers = new ArrayList<>();

    public static Intent createIntent(Context context, int screenType) {
        return new Intent(context, MapShopsActivity.class).putExtra(EXTRA_SCREEN_TYPE, screenType);
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_shops;
    }

    @Override
    protected int getFabResId() {
        return R.id.fabNavigation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        int screenType = getIntent().getIntExtra(EXTRA_SCREEN_TYPE, 0);
        presenter.attachView(this);
        presenter.setScreenType(screenType);

        toolbar.setTitle(R.string.bases_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The tabs are added in the order of viewFlipper's children, since a tab's position is
        // used as the child index: map 0, list 1.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.map_shops_tab_map));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.map_shops_tab_list));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewFlipper.setDisplayedChild(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The list tab's two pages (shops, pickup points) are the pager's own children.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Must match the pager's child count, as instantiateItem returns the existing
                // child at the position without adding it.
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return viewPager.getChildAt(position);
            }

            // Nothing is removed, as the pages stay the pager's children.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
                return view == page;
            }
        });
        // The pages link to each other: 1 is the pickup points, 0 the shops.
        textViewOpenPickupPoints.setOnClickListener(v -> viewPager.setCurrentItem(1));
        textViewOpenBases.setOnClickListener(v -> viewPager.setCurrentItem(0));

        basesAdapter.setSelectionListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(basesAdapter);
        recyclerView.setEmptyView(viewEmptyBases);
        recyclerViewPickupPoints.setLayoutManager(new LinearLayoutManager(this));
        // Only an empty view is set for pickup points; no adapter is given to them here.
        recyclerViewPickupPoints.setEmptyView(viewEmptyPickupPoints);
        viewEmptyPickupPointsSearch.setVisibility(View.GONE);

        suggestionsAdapter.setClickListener(this);
        recyclerViewAddressSuggestions.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddressSuggestions.setAdapter(suggestionsAdapter);

        // Each edit calls the presenter with the whole text, and the clear icons fire it too, with
        // an empty text.
        editTextSearch.addTextChangedListener(watcher(text -> presenter.filterBases(text)));
        editTextSearchMap.addTextChangedListener(watcher(text -> presenter.searchAddress(text)));
        imageViewSearchClear.setOnClickListener(v -> editTextSearch.setText(""));
        imageViewSearchClearMap.setOnClickListener(v -> editTextSearchMap.setText(""));
        // The search icon shows or hides the map's search card.
        fabSearch.setOnClickListener(v -> cardViewSearchContainerMap.setVisibility(
                cardViewSearchContainerMap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // Both retry buttons reload the bases.
        viewError.setErrorButtonRetry(v -> presenter.loadBases());
        buttonRetryInPager.setOnClickListener(v -> presenter.loadBases());
        // Done sends whatever base the list adapter has selected.
        buttonDone.setOnClickListener(v -> presenter.onDoneClicked(basesAdapter.getSelectedBase()));
        // Hidden until showDoneButton.
        linearLayoutBottomContainer.setVisibility(View.GONE);
        textViewProgressDescription.setText(R.string.dialog_progress_message);
    }

    /**
     * Only afterTextChanged forwards, once per edit, with the field's full text.
     */
    private TextWatcher watcher(TextListener listener) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onText(s.toString());
            }
        };
    }

    private interface TextListener {
        void onText(String text);
    }

    @Override
    public void onMapReady(MapWrapper map) {
        // Stored in the base class's field, which the camera and marker methods here test or use.
        this.map = map;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setListener(this);
        map.setOnMarkerClickListener(marker -> {
            Object base = marker.getTag();
            if (base instanceof Base) presenter.onMarkerClicked((Base) base);
            // Returns true for every marker, including any without a Base tag.
            return true;
        });
        // Loading waits for the map because showBaseMarkers adds markers without checking it.
        presenter.loadBases();
    }

    @Override
    public void onLocationReceived(android.location.Location location) {
        // The base class handles the location first; before the map is ready the camera does not
        // move.
        super.onLocationReceived(location);
        if (map != null) map.animateCamera(new LatLng2(location.getLatitude(), location.getLongitude()), MapShopsPresenter.ADDRESS_ZOOM);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // The map flipper's children are 0 content, 1 progress and 2 error; the lists use 0 for
        // content and 1 for error, and the pickup points list is left as it is during progress.
        viewFlipperMap.setDisplayedChild(1);
        viewFlipperBasesList.setDisplayedChild(0);
    }

    @Override
    public void showContent() {
        viewFlipperMap.setDisplayedChild(0);
        viewFlipperBasesList.setDisplayedChild(0);
        viewFlipperPickupPointsList.setDisplayedChild(0);
    }

    @Override
    public void showError() {
        viewFlipperMap.setDisplayedChild(2);
        viewFlipperBasesList.setDisplayedChild(1);
        viewFlipperPickupPointsList.setDisplayedChild(1);
    }

    @Override
    public void showBases(List<BaseWithMissedProducts> bases, int selectedPosition) {
        basesAdapter.setBasesAndSelection(bases, selectedPosition);
    }

    @Override
    public void showBaseMarkers(List<Base> bases) {
        // The old markers go first, so a reload never doubles them.
        for (MapMarker marker : markers) marker.remove();
        markers.clear();
        for (Base base : bases) {
            // Bases without coordinates get no marker, so there can be fewer markers than bases.
            if (base.getCoordinates() == null) continue;
            MapMarker marker = map.addMarker(new MarkerOptionsBuilder()
                    .position(new LatLng2(base.getCoordinates().getLat(), base.getCoordinates().getLng()))
                    .title(base.getTitle())
                    .iconRes(R.drawable.ic_map_marker));
            // The tag carries the Base back to the marker click listener.
            marker.setTag(base);
            markers.add(marker);
        }
    }

    @Override
    public void showAddressSuggestions(List<Pair<Address, Integer>> suggestions) {
        suggestionsAdapter.replaceItems(suggestions);
        // The suggestions list is hidden while there are none.
        recyclerViewAddressSuggestions.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void moveCameraTo(Coordinates coordinates, float zoom) {
        // Ignored until the map is ready.
        if (map != null) map.animateCamera(new LatLng2(coordinates.getLat(), coordinates.getLng()), zoom);
    }

    @Override
    public void showDoneButton() {
        // Nothing here hides the bottom container again.
        linearLayoutBottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishWithResult(Intent data) {
        // The result goes with RESULT_OK before the screen closes.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBaseSelected(Base selectedBase, int missedCount, List<BaseWithMissedProducts> basesWithMissedProducts, int selectedPosition) {
        // Only the chosen Base is forwarded; the count, the list and the position are not.
        presenter.onBaseSelected(selectedBase);
    }

    @Override
    public void onAddressClick(Pair<Address, Integer> address) {
        // The address goes on with its Integer as one pair.
        presenter.onAddressSelected(address);
    }
}
