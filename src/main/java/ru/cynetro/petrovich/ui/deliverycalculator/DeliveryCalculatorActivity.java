/*
 * Screen where the user picks a delivery method, a track type, a delivery type and an address, and
 * then sees the delivery cost. onCreate binds the views and attaches the presenter. It places
 * trackTypeAdapter inside the header row of deliveryTypeAdapter and starts presenter.loadData().
 * From then on the presenter drives the screen through the DeliveryCalculatorView callbacks. Tab
 * changes, onTrackTypeSelected and delivery-type radio changes all end in recalculateDelivery,
 * which reads the current selections and the stored address at call time. The address is picked on
 * MapDeliveryAddressActivity, and its result goes back to the presenter together with the same
 * selections.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.data.model.DeliveryMethod;
import ru.cynetro.petrovich.data.model.DeliveryType;
import ru.cynetro.petrovich.data.model.TrackType;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.map.deliveryaddress.MapDeliveryAddressActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.PriceFormatter;

/**
 * Acts as the presenter's view and as the listener that both adapters call back into when a
 * selection changes.
 */
public class DeliveryCalculatorActivity extends BaseActivity implements DeliveryCalculatorView, TrackTypeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    DeliveryCalculatorPresenter presenter;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.viewError)
    ErrorView viewError;

    @BindView(R.id.viewFlipperAddress)
    ViewFlipper viewFlipperAddress;

    @BindView(R.id.textViewAddressError)
    TextView textViewAddressError;

    @BindView(R.id.textViewAddress)
    TextView textViewAddress;

    @BindView(R.id.progressBarAddress)
    ProgressBar progressBarAddress;

    @BindView(R.id.tabLayoutDeliveryMethod)
    TabLayout tabLayout;

    @BindView(R.id.recyclerViewDeliveryType)
    RecyclerView recyclerViewDeliveryType;

    @BindView(R.id.layoutDeliveryCost)
    LinearLayout layoutDeliveryCost;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.buttonRetryCalculate)
    Button buttonRetryCalculation;

    @BindView(R.id.textViewCost)
    TextView textViewCost;

    @BindView(R.id.textViewDeliveryParameters)
    TextView textViewDeliveryParameters;

    @BindView(R.id.layoutDeliveryUnavaliable)
    FrameLayout layoutDeliveryUnavaliable;

    @BindView(R.id.textViewDeliveryUnavaliable)
    TextView textView;

    @Inject
    TrackTypeAdapter trackTypeAdapter;

    @Inject
    DeliveryTypeAdapter deliveryTypeAdapter;

    /**
     * Set by openAddressMap and passed unchanged to presenter.handleActivityResult, so the
     * presenter knows whether the map was opened with the area list or with null.
     */
    boolean useAllAreas = false;

    /**
     * Areas from the last showDeliveryArea call, sent to the map screen when it opens without
     * useAllAreas; null until the presenter first calls showDeliveryArea.
     */
    ArrayList<DeliveryArea> deliveryAreas;

    /**
     * Track types per delivery method id, filled by the presenter through setTrackTypesByMethod
     * and handed back to it on every tab change.
     */
    private HashMap<String, List<TrackType>> trackTypesByMethod = new HashMap<>();

    /**
     * Selected track-type position per method id, saved when the user leaves a tab and restored by
     * showTrackTypes when the presenter shows that method again.
     */
    private HashMap<String, Integer> lastTrackTypePosition = new HashMap<>();

    /**
     * Last address given to showAddress; null until then, and passed as is to calculations and to
     * the map screen.
     */
    Address address;

    /**
     * Method id whose track types trackTypeAdapter currently holds; set in showTrackTypes and used
     * as the key when the position is saved on a tab change.
     */
    String selectedMethod;

    public static Intent createIntent(Context context) {
        return new Intent(context, DeliveryCalculatorActivity.class);
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_calculator);
        ButterKnife.bind(this);
        presenter.attachView(this);

        toolbar.setTitle(getString(R.string.delivery_calculator_title));
        toolbar.inflateMenu(R.menu.menu_info);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        // Screen width in pixels; the header row compares it with the track-type item width to
        // choose between one and two rows.
        Display dsp = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        dsp.getSize(p);

        // The delivery type adapter needs both the listener and the track type adapter before its
        // header row is first created, because the header's constructor attaches trackTypeAdapter.
        deliveryTypeAdapter.setListener(this);
        deliveryTypeAdapter.setTrackTypeAdapter(trackTypeAdapter);
        deliveryTypeAdapter.setAvailableWidth(p.x);

        trackTypeAdapter.setListener(this);

        recyclerViewDeliveryType.setPadding(0, 0, 0, 0);
        recyclerViewDeliveryType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDeliveryType.setAdapter(deliveryTypeAdapter);

        progressBarAddress.setVisibility(View.INVISIBLE);

        textViewAddressError.setText(getString(R.string.delivery_calculator_select_address));

        presenter.loadData();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab g) {
                // Saves the outgoing method's position before the presenter swaps track types. If
                // showTrackTypes has not run yet, selectedMethod is null, and HashMap stores that
                // entry under the null key.
                lastTrackTypePosition.put(selectedMethod, trackTypeAdapter.getSelectedPosition());
                presenter.onTabSelected(g, trackTypesByMethod);
                // Runs after presenter.onTabSelected so the calculation uses the new tab's method.
                recalculateDelivery();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab g) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab g) {

            }
        });

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        viewFlipperAddress.setOnClickListener(this::onAddressClick);

        viewError.setErrorButtonRetry(this::onErrorRetry);

        buttonRetryCalculation.setOnClickListener(this::onRetryCalculateClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Sends the same arguments as recalculateDelivery. A tab must be selected, because
     * getSelectedTabPosition returns -1 otherwise and getTabAt(-1) returns null.
     */
    private void onRetryCalculateClick(View view) {
        presenter.calculateDelivery((String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), deliveryTypeAdapter.getSelectedDeliveryType(), trackTypeAdapter.getSelectedTrackType(), address, getString(R.string.delivery_calculator_in_zone));
    }

    private void onNavigationClick(View view) {
        presenter.onBackClick();
    }

    /**
     * Returns true only for the info item, so the toolbar handles every other item itself.
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_info) {
            presenter.onInfoClick();
            return true;
        }
        return false;
    }

    private void onAddressClick(View view) {
        presenter.onAddressClick();
    }

    /**
     * The full-screen error retry reloads all data, not just the cost.
     */
    private void onErrorRetry(View view) {
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selections are read when the result arrives, along with the useAllAreas value stored
        // when the map was opened.
        presenter.handleActivityResult(requestCode, resultCode, data, (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), deliveryTypeAdapter.getSelectedDeliveryType(), trackTypeAdapter.getSelectedTrackType(), getString(R.string.delivery_calculator_in_zone), address, useAllAreas);
    }

    /**
     * viewFlipper children are 0 for the placeholder, 1 for the form and 2 for the error. Each
     * show method switches only when a different child is displayed.
     */
    @Override
    public void showPlaceholder() {
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void closeScreen() {
        // Uses the base back handling, so closing from the presenter behaves like pressing back.
        super.onBackPressed();
    }

    @Override
    public void showForm() {
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void showErrorState() {
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void showAddress(Address address) {
        textViewAddress.setText(address.getAddress());
        // Stored so that later calculations and map openings use this address.
        this.address = address;
    }

    @Override
    public void showAddressPlaceholder() {
        if (viewFlipperAddress.getDisplayedChild() != 0) {
            viewFlipperAddress.setDisplayedChild(0);
        }
    }

    @Override
    public void showAddressLoading() {
        if (viewFlipperAddress.getDisplayedChild() != 1) {
            viewFlipperAddress.setDisplayedChild(1);
        }
    }

    @Override
    public void showDeliveryArea(ArrayList<DeliveryArea> deliveryAreas, DeliveryArea area) {
        // Keeps the areas for the next openAddressMap; the cost text shows the price of the given
        // area.
        this.deliveryAreas = deliveryAreas;
        textViewCost.setText(PriceFormatter.format(area.getPrice()));
    }

    /**
     * The three calculation states toggle the same four views. The parameters text uses INVISIBLE
     * so it keeps its layout space, while the cost and the retry button use GONE and give theirs
     * up.
     */
    @Override
    public void showCalculating() {
        textViewDeliveryParameters.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        buttonRetryCalculation.setVisibility(View.GONE);
        textViewCost.setVisibility(View.GONE);
    }

    @Override
    public void showCalculatedCost() {
        textViewDeliveryParameters.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        buttonRetryCalculation.setVisibility(View.GONE);
        textViewCost.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCalculationError(String err) {
        textViewDeliveryParameters.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        buttonRetryCalculation.setVisibility(View.VISIBLE);
        textViewCost.setVisibility(View.GONE);
    }

    /**
     * Both branches use request code 345, which onActivityResult forwards to the presenter. With
     * useAllAreas the area list is replaced by null. A delivery type and a track type must already
     * be selected, since their ids are read here.
     */
    @Override
    public void openAddressMap(boolean useAllAreas) {
        if (!useAllAreas) {
            this.useAllAreas = false;
            startActivityForResult(MapDeliveryAddressActivity.createIntentWithAreas(this, address, 1, deliveryAreas, (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), deliveryTypeAdapter.getSelectedDeliveryType().getId(), trackTypeAdapter.getSelectedTrackType().getId()), 345);
        }
        else {
            this.useAllAreas = true;
            startActivityForResult(MapDeliveryAddressActivity.createIntentWithAreas(this, address, 1, null, (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), deliveryTypeAdapter.getSelectedDeliveryType().getId(), trackTypeAdapter.getSelectedTrackType().getId()), 345);
        }
    }

    @Override
    public void showDeliveryParameters(String params) {
        textViewDeliveryParameters.setText(params);
    }

    @Override
    public void showDeliveryMethods(List<DeliveryMethod> deliveryMethods) {
        for (int i = 0; i < deliveryMethods.size(); i++) {
            // Each tab's tag is the method id; other methods cast it back to String, so getId must
            // return a String.
            tabLayout.addTab(tabLayout.newTab().setText(deliveryMethods.get(i).getTitle()).setTag(deliveryMethods.get(i).getId()));
        }
    }

    @Override
    public void showTrackTypes(List<TrackType> trackTypes, String type) {
        // Restores the saved position for this method, or selects the first track type (0) on its
        // first showing.
        if (lastTrackTypePosition.containsKey(type)) {
            trackTypeAdapter.setTrackTypes(trackTypes, lastTrackTypePosition.get(type).intValue());
        }
        else {
            trackTypeAdapter.setTrackTypes(trackTypes, 0);
        }
        // Rebinds row 0 so the header lays out the new track types; with the header collapsed, row
        // 0 is the sub-header and its bind does nothing.
        deliveryTypeAdapter.notifyItemChanged(0);
        // Updated last, so the next onTabSelected saves the position under this method.
        this.selectedMethod = type;
    }

    @Override
    public void setTrackTypesByMethod(HashMap<String, List<TrackType>> trackTypes) {
        this.trackTypesByMethod = trackTypes;
    }

    @Override
    public void showDeliveryTypes(List<DeliveryType> deliveryTypes) {
        deliveryTypeAdapter.setDeliveryTypes(deliveryTypes);
    }

    @Override
    public void showDeliveryCost() {
        layoutDeliveryCost.setVisibility(View.VISIBLE);
        layoutDeliveryUnavaliable.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryUnavailable() {
        layoutDeliveryCost.setVisibility(View.GONE);
        layoutDeliveryUnavaliable.setVisibility(View.VISIBLE);
    }

    @Override
    public void expandDeliveryTypes() {
        // Scrolls to the top so the header inserted or removed at position 0 comes into view.
        deliveryTypeAdapter.expandHeader();
        recyclerViewDeliveryType.scrollToPosition(0);
    }

    @Override
    public void collapseDeliveryTypes() {
        deliveryTypeAdapter.collapseHeader();
        recyclerViewDeliveryType.scrollToPosition(0);
    }

    @Override
    public void onTrackTypeSelected() {
        recalculateDelivery();
    }

    @Override
    public void recalculateDelivery() {
        // Needs a selected tab and a non-empty delivery type list, because getSelectedDeliveryType
        // indexes into that list.
        presenter.calculateDelivery((String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), deliveryTypeAdapter.getSelectedDeliveryType(), trackTypeAdapter.getSelectedTrackType(), address, getString(R.string.delivery_calculator_in_zone));
    }
}
