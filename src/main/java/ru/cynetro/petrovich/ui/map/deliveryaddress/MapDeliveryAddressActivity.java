/*
 * Runs the map screen where the user picks a delivery address. It acts as a passive view for
 * DeliveryAddressPresenter: taps, camera events, location updates and activity results go to the
 * presenter, which calls back through the DeliveryAddressView methods to switch panels, show
 * progress, move the camera, place markers or finish with a result. Launch parameters come from
 * intent extras read in initViews, where the presenter is attached; it is detached in onDestroy. A
 * location fix can arrive before the map exists, so the pendingLocation and pendingSelectLocation
 * flags hold that state until onMapReady replays it. Camera idle and move-start listeners are
 * installed only in onAddressResolved.
 */
package ru.cynetro.petrovich.ui.map.deliveryaddress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.maps.ui.base.BaseMapActivity;
import ru.cynetro.petrovich.mobileservices.map.wrappers.LatLng2;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapMarker;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapWrapper;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MarkerOptionsBuilder;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.deliveryaddresssearch.DeliveryAddressSearchActivity;

public class MapDeliveryAddressActivity extends BaseMapActivity implements DeliveryAddressView {
    /**
     * Request code for the search screen started by openAddressSearch. The result comes back
     * through onActivityResult, which passes the code on to the presenter.
     */
    private static final int REQ_CODE_ADDRESS_SEARCH = 231;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.progressBarAddress)
    ProgressBar progressBar;
    @BindView(R.id.fabShowMe)
    FloatingActionButton fabShowMe;
    @BindView(R.id.cardViewDeliveryZones)
    CardView cardViewDeliveryZones;
    @BindView(R.id.viewFlipperDeliveryZones)
    ViewFlipper viewFlipperDeliveryZones;
    @BindView(R.id.checkBoxDeliveryZones)
    CheckBox checkBoxDeliveryZones;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.progressBar)
    ProgressBar progressBarDeliveryAreas;
    @BindView(R.id.buttonRetry)
    Button buttonRetry;
    @BindView(R.id.linearLayoutContent)
    LinearLayoutCompat linearLayoutContent;
    @BindView(R.id.buttonDone)
    AppCompatTextView buttonDone;
    /**
     * Marker for the device position. onLocationReceived removes the old marker before adding a
     * new one, so at most one is on the map.
     */
    MapMarker meMarker;
    /**
     * One-shot flag for presenter.onCameraIdle. onCameraIdle clears it right after use, so it
     * affects only the next idle event. It is set by moveToCurrentLocation, and by
     * onAddressResolved when the resolved name is empty.
     */
    boolean needsCenter = false;
    List<MapMarker> markers = new ArrayList<>();
    /**
     * The presenter sets these two flags when a location result arrives before the map is ready.
     * onMapReady replays them once and then clears both.
     */
    boolean pendingSelectLocation;
    /**
     * Becomes true in onAddressResolved. It is passed to the presenter with every location result
     * or loss.
     */
    boolean hasAddress = false;
    boolean zonesAvailable;
    boolean pendingLocation;
    /**
     * Holds the last reason given to onModeChanged. It is passed to the presenter on the next
     * camera idle.
     */
    int deliveryMode;
    Dialog progressDialog;
    MapMarker addressMarker;
    List<DeliveryArea> deliveryAreas;
    int screenType;
    String deliveryMethodId;
    String deliveryTypeId;
    String trackTypeId;
    Address selectedAddress;
    /**
     * Last device position, stored by onLocationReceived. It stays null until the first fix, and
     * moveToCurrentLocation animates to it.
     */
    LatLng2 currentLatLng;
    @Inject
    DeliveryAddressPresenter presenter;
    // Keeps the map padded by the height of the bottom content panel
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (null != map) {
                int padding = linearLayoutContent.getMeasuredHeight();
                map.setPadding(0, padding, 0, padding);
            }
        }
    };

    /**
     * Builds a launch intent without delivery areas or ids. initViews then reads those four extras
     * back as null.
     */
    public static Intent createIntent(Context context, Address selectedAddress, int screenType) {
        Intent intent = new Intent(context, MapDeliveryAddressActivity.class);
        intent.putExtra("extraSelectedAddress", selectedAddress);
        intent.putExtra("extraScreenType", screenType);
        return intent;
    }

    /**
     * Each extra key must match the one read back in initViews exactly, including
     * "extraTrakcTypeId".
     */
    public static Intent createIntentWithAreas(Context context, Address selectedAddress, int screenType,
                                               ArrayList<DeliveryArea> areas, String deliveryMethodId, String deliveryTypeId, String trackTypeId) {
        Intent intent = new Intent(context, MapDeliveryAddressActivity.class);
        intent.putExtra("extraSelectedAddress", selectedAddress);
        intent.putExtra("extraScreenType", screenType);
        intent.putParcelableArrayListExtra("extraAreas", areas);
        intent.putExtra("extraDeliveryMethodId", deliveryMethodId);
        intent.putExtra("extraDeliveryTypeId", deliveryTypeId);
        intent.putExtra("extraTrakcTypeId", trackTypeId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_delivery_address_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The screen type falls back to 0 when the extra is absent.
        screenType = getIntent().getIntExtra("extraScreenType", 0);
        selectedAddress = getIntent().getParcelableExtra("extraSelectedAddress");
        deliveryAreas = getIntent().getParcelableArrayListExtra("extraAreas");
        deliveryMethodId = getIntent().getStringExtra("extraDeliveryMethodId");
        deliveryTypeId = getIntent().getStringExtra("extraDeliveryTypeId");
        trackTypeId = getIntent().getStringExtra("extraTrakcTypeId");
        // The presenter is attached before any listener is registered, so every click callback
        // below reaches a presenter that already has its view.
        presenter.attachView(this);
        presenter.setScreenType(screenType);

        // One dialog is created here and reused by each showProgress and hideProgress call.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_top_to_bottom));
        viewFlipperDeliveryZones.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setTitle(getString(R.string.map_delivery_address_title));
        toolbar.setNavigationOnClickListener(this::onBackClick);


        buttonDone.setOnClickListener(this::onDoneClick);
        // A tap on the address panel lets the presenter choose the next step, using the
        // zonesAvailable value last set through setZonesAvailable.
        viewFlipper.setOnClickListener(this::onFlipperClick);
        buttonRetry.setOnClickListener(this::onRetryClick);
        checkBoxDeliveryZones.setOnCheckedChangeListener(this::onZonesCheckedChanged);
    }

    private void onBackClick(View v) {
        presenter.onBackClicked();
    }

    private void onDoneClick(View v) {
        presenter.onDoneClicked(selectedAddress, screenType, deliveryAreas);
    }

    private void onFlipperClick(View v) {
        presenter.onAddressPanelClicked(zonesAvailable);
    }

    /**
     * Retry repeats the load from onMapReady with the same arguments. deliveryAreas may since have
     * been replaced through setDeliveryAreas.
     */
    private void onRetryClick(View v) {
        presenter.loadDeliveryAreas(screenType, deliveryAreas, deliveryMethodId, deliveryTypeId, trackTypeId);
    }

    private void onZonesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onDeliveryZonesChecked(isChecked);
    }

    @Override
    public void onMapReady(MapWrapper map) {
        // The field is stored first, because the presenter calls below may call back into methods
        // that use map.
        this.map = map;
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        this.map.setListener(this);
        this.map.setOnMarkerClickListener(this::onMarkerClick);
        this.map.setOnMapClickListener(this::onMapClick);
        // The address goes to the presenter before the area load starts. The pending replay runs
        // after both, and pendingSelectLocation takes priority over pendingLocation. Both flags
        // are then cleared, so the replay happens only once per map.
        presenter.setSelectedAddress(selectedAddress);
        presenter.loadDeliveryAreas(screenType, deliveryAreas, deliveryMethodId, deliveryTypeId, trackTypeId);
        if (pendingSelectLocation) {
            presenter.onLocationReceived(currentLatLng, hasAddress, true);
        } else if (pendingLocation) {
            presenter.onNoLocation(hasAddress, true);
        }
        pendingLocation = false;
        pendingSelectLocation = false;
    }

    /**
     * Returns true, marking the click as handled after the presenter has received the marker.
     */
    private boolean onMarkerClick(MapMarker marker) {
        presenter.onMarkerClicked(marker);
        return true;
    }

    private void onMapClick(LatLng2 coordinates) {
        // Taps are ignored unless the presenter allows selection on the map. The current
        // deliveryAreas list goes with the coordinates.
        if (presenter.canSelectOnMap()) {
            presenter.onMapClicked(coordinates, deliveryAreas);
        }
    }

    private void onCameraIdle() {
        // Reads the camera target and reports it with the last move reason and the one-shot
        // needsCenter flag.
        double lat = map.getCameraPosition().getTarget().getLatitude();
        double lon = map.getCameraPosition().getTarget().getLongitude();
        presenter.onCameraIdle(lat, lon, deliveryMode, needsCenter);
        needsCenter = false;
    }

    private void onModeChanged(int reason) {
        // The presenter is told about every move start. The reason is stored afterwards for the
        // next onCameraIdle.
        presenter.onCameraMoveStarted();
        // 1: the camera was moved by a user gesture
        if (reason == 1) {
            onMapMovedByUser();
        }
        deliveryMode = reason;
    }

    @Override
    public void showMapView() {
        // Child 0 of viewFlipper is the map panel and child 1 is the address panel. The check
        // skips setDisplayedChild when the requested panel is already shown.
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void showAddressView() {
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void showDeliveryZonesContent() {
        // Child 1 holds the zones content. Child 0 holds the progress bar and checkbox, which
        // showDeliveryZonesList and showDeliveryZonesProgress toggle.
        viewFlipperDeliveryZones.setDisplayedChild(1);
    }

    @Override
    public void hideDeliveryZones() {
        cardViewDeliveryZones.setVisibility(View.GONE);
    }

    @Override
    public void hideDoneButton() {
        buttonDone.setVisibility(View.GONE);
    }

    @Override
    public void updateAddress(String addressName, Address address) {
        // Changes only the address and its text. Unlike onAddressResolved, it leaves hasAddress
        // and the camera listeners as they are.
        selectedAddress = address;
        textViewAddress.setText(addressName);
    }

    @Override
    public void onAddressResolved(String addressName, Address address) {
        this.selectedAddress = address;
        hasAddress = true;
        textViewAddress.setText(addressName);
        // An empty name sets needsCenter, so the next camera idle asks the presenter to center.
        // Example: a resolved name of "" makes the following onCameraIdle pass needsCenter as
        // true.
        if (TextUtils.isEmpty(addressName)) {
            needsCenter = true;
        }
        // The camera listeners are attached only here, so camera moves before the first resolved
        // address are not reported to the presenter.
        map.setOnCameraIdleListener(this::onCameraIdle);
        map.setOnCameraMoveStartedListener(this::onModeChanged);
    }

    @Override
    public void finishWithResult(Intent i) {
        // Returns RESULT_OK with the presenter's intent to the screen that started this one, then
        // closes.
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void zoomToAddress(Address address, float defaultZoom) {
        // Jumps without animation, unlike moveCameraToAddress, and expects map to be set.
        map.moveCamera(new LatLng2(address.getCoordinates().getLat(), address.getCoordinates().getLng()), defaultZoom);
    }

    @Override
    public void onZonesEmpty() {

    }

    @Override
    public void setPendingLocation(boolean pendingLocation) {
        this.pendingLocation = pendingLocation;
    }

    @Override
    public void showDeliveryZones() {
        cardViewDeliveryZones.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void setTitleRes(int titleRes) {
        // Shows the string as a message through ViewUtils.showMessage, anchored on the toolbar.
        // The toolbar title set in initViews stays the same.
        ViewUtils.showMessage(toolbar, getString(titleRes));
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showDoneButton() {
        buttonDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void setZonesAvailable(boolean zonesAvailable) {
        this.zonesAvailable = zonesAvailable;
    }

    @Override
    public void setDeliveryAreas(List<DeliveryArea> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    @Override
    public void showDeliveryZonesList() {
        // Both this method and showDeliveryZonesProgress stay on child 0 and swap the progress bar
        // with the checkbox.
        viewFlipperDeliveryZones.setDisplayedChild(0);
        progressBarDeliveryAreas.setVisibility(View.GONE);
        checkBoxDeliveryZones.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showDeliveryZonesProgress() {
        viewFlipperDeliveryZones.setDisplayedChild(0);
        progressBarDeliveryAreas.setVisibility(View.VISIBLE);
        checkBoxDeliveryZones.setVisibility(View.GONE);
    }

    @Override
    public void openAddressSearch() {
        // Opens the search screen with the current selectedAddress. The result arrives in
        // onActivityResult.
        startActivityForResult(DeliveryAddressSearchActivity.createIntent(this, selectedAddress), REQ_CODE_ADDRESS_SEARCH);
    }

    @Override
    public void setPendingSelectLocation(boolean pendingSelectLocation) {
        this.pendingSelectLocation = pendingSelectLocation;
    }

    @Override
    public void onSearchCancelled() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter after the superclass has
        // handled it.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getFabResId() {
        return R.id.fabShowMe;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling into this view
        // while the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Removing the layout listener here, and adding it back in onResume, keeps map padding
        // updates limited to the time the screen is in the foreground.
        linearLayoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter hears about each resume, and the screen is logged to analytics on each
        // resume, not just on first creation.
        presenter.onResume();
        presenter.trackScreen(new ScreenEvent(AnalyticsScreen.ORDER_DELIVERY_ADDRESS, getScreenSource()));
        linearLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void moveToCurrentLocation() {
        // Sets needsCenter so the idle event after this animation asks the presenter to center.
        // Needs currentLatLng and map to be set. Example: at zoom 10 the camera moves in to 12,
        // while at zoom 15 it pans and keeps 15.
        needsCenter = true;
        // Zoom in to at least level 12 when centering on the user
        if (map.getCameraPosition().getZoom() < 12.0f) {
            map.animateCamera(currentLatLng, 12.0f);
        } else {
            map.animateCamera(currentLatLng, map.getCameraPosition().getZoom());
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // The superclass runs first. The button icon then switches to the GPS image, and
        // currentLatLng is updated before the presenter call, so any moveToCurrentLocation it
        // triggers uses the new fix.
        super.onLocationReceived(location);
        ((FloatingActionButton) locationButton).setImageResource(R.drawable.ic_map_gps);
        currentLatLng = new LatLng2(location.getLatitude(), location.getLongitude());
        // The presenter is told whether the map exists yet. If it does not, addMarker below
        // throws, and that exception is caught and passed to Timber.e.
        presenter.onLocationReceived(currentLatLng, hasAddress, map != null);
        if (meMarker != null) {
            meMarker.remove();
        }
        try {
            meMarker = map.addMarker(new MarkerOptionsBuilder()
                    .anchor(0.5f, 0.5f)
                    .iconRes(R.drawable.ic_map_marker_me)
                    .position(new LatLng2(location.getLatitude(), location.getLongitude())));
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onLocationCleared() {
        // The button icon changes back to the address image, and the presenter learns that no
        // location is available and whether the map exists.
        super.onLocationCleared();
        ((FloatingActionButton) locationButton).setImageResource(R.drawable.ic_map_adress);
        presenter.onNoLocation(hasAddress, map != null);
    }

    @Override
    protected void onLocationUnavailable() {
        // Only forwards to the presenter; the base class method is not called here.
        presenter.onLocationUnavailable();
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveCameraToAddress(Address address, float zoomValue) {
        // Animates to the address and does nothing while the map is not ready.
        if (map != null) {
            map.animateCamera(new LatLng2(address.getCoordinates().getLat(), address.getCoordinates().getLng()), zoomValue);
        }
    }

    @Override
    public void showPriceMarker(LatLng2 l, String price) {
        // The previous address marker is removed so only one price marker exists at a time.
        if (addressMarker != null) {
            addressMarker.remove();
        }
        // Example: a price of "350" becomes "350 " plus the currency string, while a null or empty
        // price leaves the title empty.
        String priceText = "";
        if (!TextUtils.isEmpty(price)) {
            priceText = price + " " + getString(R.string.rub);
        }
        // A 16 dp square RGB_565 bitmap goes through ViewUtils.toMarkerBitmap to make the icon.
        // Needs map to be set.
        int diameter = ViewUtils.dpToPx(16);
        Bitmap b = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.RGB_565);
        Bitmap enclosingBitmap = ViewUtils.toMarkerBitmap(b);
        addressMarker = map.addMarker(new MarkerOptionsBuilder()
                .position(l)
                .title(priceText)
                .icon(enclosingBitmap));
        // The info window is opened right away so the price title shows without a tap.
        addressMarker.showInfoWindow();
    }
}
