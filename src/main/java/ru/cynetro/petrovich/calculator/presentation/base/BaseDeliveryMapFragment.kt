/*
 * Base screen for choosing a delivery address on a Yandex map. It connects the map view, its
 * camera and tap listeners, a location-permission helper and an address search dialog to a shared
 * view model. User gestures, taps and picked addresses go to the view model as geocoding or show
 * requests. The view model's state comes back to move the camera and fill the address field. The
 * camera position is saved to the view model in onStop and restored in onStart, so it survives the
 * view being stopped and started again.
 */
package ru.cynetro.petrovich.calculator.presentation.base

import app.dialog.click.DialogButtonListener
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import dialog.AlertDialogBuilder
import deliverymap.LocationResult
import delivery.geo.toGeoPoint
import app.geo.toPoint
import java.util.concurrent.CancellationException
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressDialog
import ru.cynetro.petrovich.calculator.utils.LocationPermissionResult
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import ru.cynetro.petrovich.eltatra.data.model.Address
import app.ui.extensions.getColor

/**
 * Subclasses supply the views, the hint text and the search bounds; all of them are read from
 * initViews onward, so they must resolve to the inflated layout's views by then.
 */
abstract class BaseDeliveryMapFragment(
    @LayoutRes layout: Int
) : BaseFragment(
    layout
) {

    /**
     * Must be assigned before initPlugins runs, because that method reads it without a check.
     */
    lateinit var permissionsCheckHelper: LocationPermissionsCheckHelper

    abstract val viewModel: BaseDeliveryMapViewModel
    protected abstract val mapView: MapView
    protected abstract val locationButton: LocationStatefulButton
    protected abstract val addressInputLayout: TextInputLayout
    protected abstract val addressEditText: TextFieldEditText
    protected abstract val hintResId: Int

    /**
     * When this is null, showSearchAddressDialog returns without opening anything.
     */
    protected abstract val mapBounds: MapBounds?

    override fun injectDependencies() {
        // MapKit is initialised here because the MapKitFactory.getInstance() calls in onStart and
        // onStop need an initialised factory.
        MapKitFactory.initialize(requireContext())
    }

    final override fun initPlugins() {
        super.initPlugins()

        // The helper reports its outcome through handlePermissionResult, and it is registered as a
        // lifecycle observer only after it has been given this callback.
        permissionsCheckHelper.init(this, ::handlePermissionResult)
        lifecycle.addObserver(permissionsCheckHelper)
    }

    /**
     * Only two results cause an action: an available location service starts a user-location
     * search at DEFAULT_ZOOM, and the do-not-show mode explains how to grant access from settings.
     * Every other result is ignored.
     */
    private fun handlePermissionResult(locationResult: LocationPermissionResult) {
        when (locationResult) {
            LocationPermissionResult.LOCATION_SERVICE_AVAILABLE -> viewModel.findUserLocation(DEFAULT_ZOOM)
            LocationPermissionResult.DO_NOT_SHOW_MODE -> showLocationPermissionMissingMessage()
            else -> { }
        }
    }

    /**
     * State updates drive the camera and the address field, while one-off events go straight to
     * the location button's display.
     */
    override fun bindViewModel() {
        val model = viewModel
        model.observeNavigationCommands()
        observeLiveData(model.state, ::bindAddressResult)
        observeLiveData(model.events, locationButton::showResult)
        super.bindViewModel()
    }

    /**
     * The listeners are detached before the view is torn down, so the map stops calling into this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        with(mapView.mapWindow.map) {
            removeCameraListener(cameraListener)
            removeInputListener(inputListener)
        }
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        mapView.onStart()
        MapKitFactory.getInstance().onStart()

        // On the first start nothing has been saved yet, so the map keeps its own initial
        // position.
        val cameraPosition = viewModel.cameraPosition
        if (cameraPosition != null) {
            mapView.mapWindow.map.move(cameraPosition)
        }
    }

    final override fun onStop() {
        // The camera position is read before mapView.onStop(), while the map is still active.
        viewModel.cameraPosition = mapView.mapWindow.map.cameraPosition
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(locationButton) {
            setClickListener {
                if (permissionsCheckHelper.hasLocationPermissions()) {
                    permissionsCheckHelper.checkLocationSettingsStatus()
                } else {
                    permissionsCheckHelper.requestLocationPermissions()
                }
            }
        }

        with(mapView.mapWindow.map) {
            logo.setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
            addCameraListener(cameraListener)
            addInputListener(inputListener)
        }

        // A picked address with id -1 has only coordinates, so it is geocoded with zoom 16. Any
        // other id is shown directly.
        SearchAddressDialog.setResultListener(this) { address ->
            // an address without id was picked by coordinates only
            if (address.id == -1L) {
                viewModel.geocodeCoordinates(address.coordinates, true, DEFAULT_ZOOM, address.analyticType)
            } else {
                viewModel.showAddress(address, DEFAULT_ZOOM)
            }
        }
        super.initViews(savedInstanceState)
    }

    private fun bindAddressResult(locationResult: LocationResult) {
        // If the result carries no zoom, the current zoom is kept. For example, a result built
        // with DEFAULT_ZOOM moves to zoom 16. Tilt and azimuth are reset to 0, and the move is
        // animated linearly over 0.5 s.
        if (locationResult.needMoveCamera) {
            mapView.mapWindow.map.move(
                CameraPosition(
                    locationResult.coordinates.toPoint(),
                    locationResult.zoom ?: mapView.mapWindow.map.cameraPosition.zoom,
                    0f,
                    0f
                ),
                Animation(Animation.Type.LINEAR, CAMERA_ANIMATION_DURATION),
                null
            )
        }
        // The address field is updated whether or not the camera moved.
        bindAddressResult(locationResult.addressResult)
    }

    private fun showLocationPermissionMissingMessage() {
        AlertDialogBuilder(requireContext())
            .setTitle(R.string.common_map_permission_missing_title)
            .setMessage(R.string.common_map_permission_missing_text)
            .setPositiveButton(
                R.string.common_photo_capture_open_settings_action,
                DialogButtonListener(this, 0)
            )
            .setNegativeButton(R.string.common_map_permission_missing_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindAddressResult(addressResult: LoadableResult<Address>) {
        when (addressResult) {
            is LoadableResult.Success -> {
                addressInputLayout.error = null
                with(addressEditText) {
                    val address: Address = addressResult.data ?: return
                    setText(address.address)
                    setTextColor(requireContext().getColor(R.color.colorSlate))
                }
            }

            is LoadableResult.Loading -> {
                addressInputLayout.error = null
                with(addressEditText) {
                    setText(R.string.common_map_address_loading)
                    setTextColor(requireContext().getColor(R.color.grey))
                }
            }

            is LoadableResult.Failure -> {
                if (addressResult.throwable !is CancellationException) {
                    addressInputLayout.error = resources.getString(R.string.common_address_error_text)
                    addressEditText.setText(" ")
                }
            }

            else -> { }
        }
    }

    protected fun showSearchAddressDialog() {
        // When the state does not hold a successful address, the dialog receives an empty current
        // address.
        val bounds = mapBounds ?: return
        SearchAddressDialog.newInstance(
            bounds,
            currentAddress = (viewModel.state.value?.addressResult as? LoadableResult.Success)?.data?.address.orEmpty(),
            hintResId
        ).show(childFragmentManager, null)
    }

    private val cameraListener: CameraListener = object : CameraListener {
        override fun onCameraPositionChanged(
            map: Map,
            cameraPosition: CameraPosition,
            cameraUpdateReason: CameraUpdateReason,
            isFinished: Boolean
        ) {
            // Camera moves made by the code itself, such as the restore in onStart or the
            // animation in bindAddressResult, report the APPLICATION reason. They are skipped so
            // that they don't start another geocode. Only user gestures pass through, and they
            // pass false as the second argument.
            if (cameraUpdateReason == CameraUpdateReason.APPLICATION) {
                return
            }
            viewModel.geocodeCoordinates(cameraPosition.target.toGeoPoint(), false)
        }
    }

    private val inputListener: InputListener = object : InputListener {
        override fun onMapLongTap(map: Map, point: Point) {
            //nop
        }

        // A tap passes true where a camera gesture passes false, and it uses no zoom.
        override fun onMapTap(map: Map, point: Point) {
            viewModel.geocodeCoordinates(point.toGeoPoint(), true)
        }
    }

    private companion object {
        /**
         * This zoom is used for the found user location and for addresses picked in the search
         * dialog.
         */
        const val DEFAULT_ZOOM = 16f
        /**
         * MapKit animation durations are given in seconds.
         */
        const val CAMERA_ANIMATION_DURATION = 0.5f
    }
}
