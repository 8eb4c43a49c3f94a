package ru.cynetro.petrovich.maps.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.yandex.mapkit.mapview.MapView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapReadyListener;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapWrapper;
import ru.cynetro.petrovich.ui.base.BaseActivity;

/**
 * Base of the old map screens: shows the screen's layout (its map view under the id mapView and its
 * location button), binds its views, lets the screen set them up, then hands it the map. The
 * location button (and the map once loaded) locates the user: a known fix goes to
 * onLocationReceived, none to onLocationUnavailable, a missing or refused permission to
 * onLocationCleared (the button asks for it).
 */
public abstract class BaseMapActivity extends BaseActivity implements MapReadyListener, MapWrapper.Listener {

    private static final int REQ_CODE_LOCATION_PERMISSION = 561;

    protected MapWrapper map;
    protected View locationButton;
    private MapView mapView;

    @LayoutRes
    public abstract int getLayoutResId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getFabResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        mapView = findViewById(R.id.mapView);
        locationButton = findViewById(getFabResId());
        locationButton.setOnClickListener(v -> locate(true));
        initViews(savedInstanceState);
        onMapReady(new MapWrapper(mapView));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onMapLoaded() {
        locate(false);
    }

    /** The screen the user came from, for the screen's analytics event. */
    protected AnalyticsScreen getScreenSource() {
        return getSourceScreen();
    }

    /** The user moved the map by hand. */
    protected void onMapMovedByUser() {
    }

    public void onLocationReceived(Location location) {
    }

    protected void onLocationCleared() {
    }

    protected void onLocationUnavailable() {
    }

    /** Locates the user; asks for the permission only when the user asked for the location. */
    private void locate(boolean askPermission) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_CODE_LOCATION_PERMISSION);
            } else {
                onLocationCleared();
            }
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        if (best != null) {
            onLocationReceived(best);
        } else {
            onLocationUnavailable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_CODE_LOCATION_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate(false);
        } else {
            onLocationCleared();
        }
    }
}
