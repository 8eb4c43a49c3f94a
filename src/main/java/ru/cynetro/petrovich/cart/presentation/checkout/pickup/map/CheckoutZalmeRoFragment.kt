/*
 * Shows pickup points on a Yandex map as clustered placemarks, with a bottom sheet that describes
 * the currently selected point. Each successful screen model from pickupVM clears and refills the
 * cluster collection and indexes every placemark by item id in placemarksById. The selection
 * itself lives in cartViewModel.selectedPickupPoint, and handleSelectedPin restyles the old and
 * new placemarks from it, binds the sheet and collapses it. A separate stream adds a single
 * user-location marker to the map. Camera position is saved to the view model in onStop and
 * restored in onStart, so it survives a stop of the view.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

import app.dialog.click.DialogButtonListener
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.NestedScrollView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import app.binding.MapScreenBinding2
import app.binding.PickupPointCheckedItemBinding
import app.binding.PickupPointItemBinding
import app.binding.TwoTextItemBinding
import dialog.AlertDialogBuilder
import app.format.DateFormatters
import app.format.PriceFormatter
import app.geo.toPoint
import javax.inject.Inject
import kotlin.math.min
import app.cart.images.PickupPointCheckedImageProvider
import app.cart.images.PickupPointPlainImageProvider
import app.cart.images.ShopImageProvider
import app.ui.extensions.setDebouncedClickListener
import checkout.pickup.view2.CheckoutPickupClusterListener
import checkout.pickup.view2.CheckoutPickupClusterTapListener
import checkout.pickup.view2.CheckoutZalmeRoObjectTapListener
import checkout.pickup.view2.CheckoutZalmeRoViewModel
import checkout.pickup.view2.CheckoutPickupSubdivisionViewBinder
import pickup.CheckoutSubdivisionRemains
import pickup.LocatedItem
import util.result.Result2.Failure
import util.result.Result2.Partial
import util.result.Result2.Success
import ru.cynetro.petrovich.calculator.utils.LocationPermissionResult
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.CheckoutPickupBaseFragment
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setMargins
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupSourceAnalyticType

class CheckoutZalmeRoFragment : CheckoutPickupBaseFragment(R.layout.fragment_checkout_pickup_map) {

    /**
     * Selection is read from the view model, which is obtained with the list destination's id, so
     * it outlives this fragment's view.
     */
    override fun getSelectedItem(): LocatedItem? = cartViewModel.selectedPickupPoint

    override val analyticsSource: CheckoutPickupSourceAnalyticType = CheckoutPickupSourceAnalyticType.ON_MAP

    val binding by viewBinding(MapScreenBinding2::bind)
    /**
     * Renaming the getter avoids a JVM signature clash with the getCartViewModel() override below,
     * which would otherwise compile to the same method name.
     */
    @get:JvmName("requireCartViewModel")
    val cartViewModel: CheckoutZalmeRoViewModel by navigationScopedViewModels(R.id.checkoutPickupListFragment)

    override fun getCartViewModel(): CheckoutZalmeRoViewModel = cartViewModel

    /**
     * Despite its name, this holds the user-location marker created by addLocationPlacemark; it is
     * removed before a new one is added, so this code keeps at most one such marker.
     */
    private var selectedPlacemark: PlacemarkMapObject? = null
    /**
     * Created in initViews; while it is null, a Success result skips rebuilding the placemarks.
     */
    private var clusterCollection: ClusterizedPlacemarkCollection? = null
    /**
     * Rebuilt on every Success result and used by handleSelectedPin to find placemarks to restyle;
     * a duplicate id makes the later placemark overwrite the earlier entry.
     */
    private val placemarksById: MutableMap<String, PlacemarkMapObject> = mutableMapOf()

    /**
     * Cache for the lazily built binder; cleared in onDestroyView so the next view gets a binder
     * over its own binding.
     */
    private var pickupInfoMapViewBinderHolder: CheckoutPickupSubdivisionViewBinder? = null

    /**
     * Built on first access after each view creation, from binding.info and the injected
     * formatters.
     */
    private val pickupInfoMapViewBinder: CheckoutPickupSubdivisionViewBinder
        get() = pickupInfoMapViewBinderHolder ?: run {
        val subdivisionBinding = binding.info
        CheckoutPickupSubdivisionViewBinder(
            binding = subdivisionBinding,
            priceFormatter = priceFormatter,
            dateFormatter = dateFormatter,
            onMissingProductsClick = cartViewModel::openMissingProductsDialog,
            onCallClick = cartViewModel::openCall,
            onChangeOrderClick = {
                cartViewModel.openPickupCart(it)
            },
            useDate = false,
        ).apply {
            // This one-time setup runs only when the binder is created; later bindItem or
            // bindDeliveryVariant calls do not repeat it.
            subdivisionBinding.radio.hide()
            getDetailsStub().hide()
            subdivisionBinding.root.apply {
                // Only the bottom padding changes; the other three sides keep their current
                // values.
                val bottomPadding = resources.getDimensionPixelOffset(R.dimen.padding_bottom_default)
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
    }.also { pickupInfoMapViewBinderHolder = it }

    /**
     * Each listener receives the fragment itself; mapTapListener is added in initViews and removed
     * in onDestroyView, and clusterListener is handed to the cluster collection when it is
     * created.
     */
    val mapListener = CheckoutPickupClusterTapListener(this)
    private val clusterListener = CheckoutPickupClusterListener(this)
    private val mapTapListener = CheckoutZalmeRoObjectTapListener(this)

    private var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Keeps the map focus area above the visible top of the bottom sheet.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The scroll view's global visible top is the sheet's upper edge in screen pixels.
            // Example: map 1800 px tall, sheet top at 1200 gives a focus rect of full width by
            // 1200 px; a sheet top of 2000 is clamped to 1800; a top of 0 or less leaves the focus
            // rect unchanged.
            val targetRect = Rect().also {
                binding.scroll.getGlobalVisibleRect(it)
            }

            binding.apply {

                val mapHeight = min(
                    targetRect.top,
                    mapView.measuredHeight
                )
                if (mapHeight > 0) {
                    mapView.mapWindow.focusRect =
                        ScreenRect(
                            ScreenPoint(0f, 0f),
                            ScreenPoint(
                                mapView.measuredWidth.toFloat(),
                                mapHeight.toFloat()
                            )
                        )
                    mapView.requestLayout()
                }
            }
        }

        // Only sliding moves the focus area; settled state changes are ignored.
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    }

    /**
     * Inflated once per fragment and reused for every unselected delivery-variant pin, so all of
     * those image providers share this one binding.
     */
    private val pinLayout: PickupPointItemBinding by lazy {
        PickupPointItemBinding.inflate(layoutInflater)
    }

    private val pinSelectedLayout: PickupPointCheckedItemBinding by lazy {
        PickupPointCheckedItemBinding.inflate(layoutInflater)
    }

    /**
     * Only these two statuses act: an available location service starts a location request, and
     * the do-not-show mode shows an explanatory dialog whose negative button does nothing beyond
     * closing it.
     */
    override fun handlePermissionResult(status: LocationPermissionResult) {
        when (status) {
            LocationPermissionResult.LOCATION_SERVICE_AVAILABLE -> {
                cartViewModel.requestUserLocation()
            }
            LocationPermissionResult.DO_NOT_SHOW_MODE -> {
                AlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.location_permission_title)
                    setMessage(R.string.location_permission_text)
                    setPositiveButton(R.string.location_permission_button_positive, DialogButtonListener(this@CheckoutZalmeRoFragment, 1))
                    setNegativeButton(R.string.location_permission_button_negative) { _, _ -> }
                    show()
                }
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * The new selection is written before restyling because updatePlacemarkStyle compares each
     * placemark's item with cartViewModel.selectedPickupPoint. Example: old A, new B, so A is
     * restyled as plain and B as selected; choosing A again restyles the same placemark twice,
     * both times as selected.
     */
    fun handleSelectedPin(point: LocatedItem) {
        val oldPoint = cartViewModel.selectedPickupPoint
        cartViewModel.selectedPickupPoint = point

        if (oldPoint != null) {
            val placemark = placemarksById[oldPoint.id]
            if (placemark != null) {
                updatePlacemarkStyle(placemark)
                placemarksById[oldPoint.id] = placemark
            }
        }

        val placemark = placemarksById[point.id]
        if (placemark != null) {
            updatePlacemarkStyle(placemark)
            placemarksById[point.id] = placemark
        }

        // Other LocatedItem types leave the info sheet's content as it was.
        when (point) {
            is CheckoutSubdivisionRemains -> pickupInfoMapViewBinder.bindItem(
                item = point,
                showChangeOrder = true,
            )
            is DeliveryRfVariantsItem -> pickupInfoMapViewBinder.bindDeliveryVariant(item = point)
        }

        updateCounter()

        // The listener is replaced on every selection, so a tap on the sheet always centres the
        // camera on the latest point at zoom 16.
        binding.info.root.setClickListener {
            moveCamera(point.geoPoint.toPoint(), 16f)
        }

        // Posting runs the collapse after the current message, once the views bound above have
        // been updated.
        binding.scroll.post {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun getBinding(): TwoTextItemBinding {
        return binding.header
    }

    /**
     * MapKit is initialised here before any map call. The location-service flag is passed to
     * pickupVM, and a location lookup starts only when none is stored yet and the service is
     * enabled.
     */
    override fun injectDependencies() {
        MapKitFactory.initialize(requireContext())
        val isLocationServiceEnabled = permissionsCheckHelper.isLocationServiceEnabled()
        pickupVM.reloadFailed(isLocationServiceEnabled)
        if (cartViewModel.userLocationStream.value == null) {
            if (isLocationServiceEnabled) {
                cartViewModel.findUserLocation()
            }
        }
    }

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ORDER_PICKUP_SHOP_MAP

    override fun hasVisibleParent(): Boolean {
        return false
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The state flipper reflects every result, but only a Success with non-null data changes
        // the map; Partial and Failure keep the existing placemarks.
        observeLiveData(pickupVM.zalmeRoModel) { result ->
            binding.stateFlipper.setStateFromResult(result)
            when (result) {
                is Partial -> Unit
                is Success -> {
                    val screenModel = result.data ?: return@observeLiveData
                    val pickupPoints = screenModel.pickupPoints

                    // Both the collection and the id index are cleared together so no id points at
                    // a removed placemark. userData must be set before updatePlacemarkStyle, which
                    // returns early without a LocatedItem.
                    clusterCollection?.apply {
                        clear()
                        placemarksById.clear()
                        for (point in pickupPoints) {
                            val placemark = addPlacemark()
                            placemark.geometry = point.geoPoint.toPoint()
                            placemark.userData = point
                            updatePlacemarkStyle(placemark)
                            placemarksById[point.id] = placemark
                        }
                        // Clustering runs once after all placemarks are added, with a cluster
                        // radius of 50 and a minimum zoom of 15 as MapKit defines these arguments.
                        clusterPlacemarks(50.0, 15)
                    }

                    // A selection already held by the view model wins over the screen model's,
                    // which only fills an empty selection, so reloads keep the current choice.
                    if (cartViewModel.selectedPickupPoint == null) {
                        cartViewModel.selectedPickupPoint = screenModel.selectedPoint
                    }
                    val point = cartViewModel.selectedPickupPoint
                    if (point != null) {
                        handleSelectedPin(point)
                        // The camera jumps to the selection only when no position was saved in
                        // onStop, so a restored camera is not overridden.
                        if (cartViewModel.cameraPosition == null) {
                            moveCamera(point.geoPoint.toPoint(), 16f)
                        }
                    }
                    // The location marker sits outside the cluster collection, and
                    // addLocationPlacemark removes the previous one first, so re-adding here does
                    // not duplicate it.
                    val userLocation = cartViewModel.userLocationStream.value
                    if (userLocation is Success) {
                        userLocation.data?.geoPoint?.let { addLocationPlacemark(it) }
                    }
                }
                is Failure -> Unit
            }
        }

        // A location without geoPoint adds nothing; the camera follows only when isNeedMove is
        // set.
        observeLiveData(cartViewModel.userLocationStream) { result ->
            binding.locationButton.showResult(result)
            when (result) {
                is Partial -> Unit
                is Success -> {
                    val userLocation = result.data ?: return@observeLiveData
                    userLocation.geoPoint?.let { geoPoint ->
                        addLocationPlacemark(geoPoint)
                        if (userLocation.isNeedMove)
                            moveCamera(geoPoint.toPoint(), 16f)
                    }
                }
                is Failure -> Unit
            }
        }
    }

    /**
     * The tap listener and the binder cache belong to the old view, so they are released before
     * super tears the view down.
     */
    override fun onDestroyView() {
        binding.mapView.mapWindow.map.mapObjects.removeTapListener(mapTapListener)
        pickupInfoMapViewBinderHolder = null
        selectedPlacemark = null
        super.onDestroyView()
    }

    /**
     * MapView and MapKitFactory both need their start and stop calls to match the fragment's; a
     * saved camera position is applied without animation.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        cartViewModel.cameraPosition?.let {
            binding.mapView.mapWindow.map.move(it)
        }
    }

    /**
     * The camera is saved before the map stops so onStart and the Success branch can restore it.
     */
    override fun onStop() {
        cartViewModel.cameraPosition = binding.mapView.mapWindow.map.cameraPosition
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        super.initViews(savedInstanceState)

        // System back calls navigateBack with the list destination and true, while the toolbar
        // arrow and the list menu item call the argument-less navigateBack.
        setBackPressCallback(::navigateBack)

        toolbar.setNavigationOnClickListener {
            cartViewModel.navigateBack()
        }

        toolbar.menu.findItem(R.id.miList)?.let {
            it.setDebouncedClickListener {
                cartViewModel.navigateBack()
            }
        }

        // With permission already granted, the location settings are checked; otherwise permission
        // is requested.
        locationButton.setClickListener {
            val helper = permissionsCheckHelper
            if (helper.hasLocationPermissions()) {
                helper.checkLocationSettingsStatus()
            } else {
                helper.requestLocationPermissions()
            }
        }

        // A retry re-reports whether location services are enabled to pickupVM.
        stateFlipper.setRetryMethod {
            pickupVM.reloadFailed(permissionsCheckHelper.isLocationServiceEnabled())
        }

        mapView.mapWindow.map.logo.apply {
            setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
        }

        // Registered here and removed in onDestroyView, so one registration exists per view.
        mapView.mapWindow.map.mapObjects.addTapListener(mapTapListener)
        // Must exist before a Success result arrives, or that result's placemarks are skipped.
        clusterCollection = mapView.mapWindow.map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)

        info.root.setBackgroundResource(R.drawable.bg_bottom_sheet_18)
        info.subdivisionAddressesItemFirstIcon.setMargins(
            top = resources.getDimensionPixelOffset(R.dimen.padding_bottom_smallest)
        )
        info.subdivisionAddressesItemInfoOne.setMargins(
            top = resources.getDimensionPixelOffset(R.dimen.padding_bottom_smallest_smallest)
        )

        // Registering the callback makes each slide of the sheet update the map focus rect.
        bottomSheetBehavior = BottomSheetBehavior.from(scroll).also {
            it.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun navigateBack() {
        cartViewModel.navigateBack(R.id.checkoutPickupListFragment, true)
    }


    /**
     * Returns without change for an invalid placemark, a placemark without a LocatedItem, or an
     * item that is neither a shop nor a delivery variant. Shops get ShopImageProvider; delivery
     * variants get a pin drawn from the shared layout with a formatted price.
     */
    private fun updatePlacemarkStyle(placemark: PlacemarkMapObject) {
        if (!placemark.isValid) return
        val point = placemark.userData as? LocatedItem ?: return
        val isSelected = cartViewModel.selectedPickupPoint?.id == point.id

        val imageProvider = when (point) {
            is CheckoutSubdivisionRemains -> ShopImageProvider(context, isSelected)
            is DeliveryRfVariantsItem -> {
                if (isSelected) {
                    PickupPointCheckedImageProvider(
                        pinSelectedLayout,
                        point,
                        priceFormatter
                    )
                } else {
                    PickupPointPlainImageProvider(pinLayout, point, priceFormatter)
                }
            }
            else -> return
        }

        // Selected markers take a separate z-index dimension from unselected ones, so a selected
        // marker's stacking is set independently.
        val zIndexRes = if (isSelected) R.dimen.default_marker_selected_zindex
        else R.dimen.default_marker_zindex
        val zIndex = resources.getDimension(zIndexRes)
        val iconStyle = IconStyle()
            .apply {
                this.zIndex = zIndex
            }
        placemark.setIcon(imageProvider)
        placemark.setIconStyle(iconStyle)
    }

    companion object {

        /**
         * Declared as an extension inside the companion, so it can reach the fragment's private
         * state. The marker is added to the map's root objects, not the cluster collection, so
         * clearing clusters leaves it in place; its icon is set only while the fragment has a
         * context.
         */
        fun CheckoutZalmeRoFragment.addLocationPlacemark(point: GeoPoint) {
            val mapObjects = binding.mapView.mapWindow.map.mapObjects
            selectedPlacemark?.takeIf { it.isValid }?.let { mapObjects.remove(it) }
            val placemark = mapObjects.addPlacemark()
            placemark.geometry = point.toPoint()
            if (placemark.isValid) {
                context?.let { ctx ->
                    val drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_location)
                    placemark.setIcon(ImageProvider.fromBitmap(drawable?.toBitmap()))
                }
            }
            selectedPlacemark = placemark
        }

        /**
         * Tilt and azimuth are reset to 0 and the zoom defaults to the current one. The animation
         * is linear, and its value is a duration in seconds, so the default 0.5f moves the camera
         * over half a second.
         */
        fun CheckoutZalmeRoFragment.moveCamera(
            point: Point,
            zoom: Float = binding.mapView.mapWindow.map.cameraPosition.zoom,
            animationFraction: Float = 0.5f
        ) {
            binding.mapView.mapWindow.map.move(
                CameraPosition(point, zoom, 0f, 0f),
                Animation(
                    Animation.Type.LINEAR,
                    animationFraction
                ), null
            )
        }
    }

    /**
     * Injected fields used when the binder is first built and, for priceFormatter, by the pin
     * image providers, so they must be set before the first selection or Success result.
     */
    @Inject
    lateinit var dateFormatter: DateFormatters

    @Inject
    lateinit var priceFormatter: PriceFormatter
}
