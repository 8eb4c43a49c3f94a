/*
 * Shows the shops where a product can be picked up as clustered pins on a Yandex MapKit map, with
 * a bottom sheet that gives details of the selected shop. The shared view model drives the screen:
 * a subdivision list emission rebuilds the placemarks, a selection emission fills the sheet and
 * swaps pin icons, and camera, location and permission events move the map or prompt the user. Map
 * taps, pin taps and hiding the sheet all report back through selectSubdivision, and the selection
 * observer is the only place in code that opens or closes the sheet. MapKit is initialized in
 * injectDependencies, and its start and stop follow the fragment's. The camera position is saved
 * in the view model when the view is destroyed and replayed on the next resume.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.map

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.setDebouncedClickListener
import app.format.DateFormatters
import javax.inject.Inject
import kotlin.math.min
import zalmero.PickupClusterListener
import zalmero.PickupClusterTapListener
import zalmero.PickupDialogClickListener
import zalmero.ProductZalmeRoFragmentArgs
import zalmero.ZalmeRoObjectTapListener
import ui.events.KeyboardVisibilityHandler
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductZalmeRoBinding
import ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.populartimes.PickupSubdivisionPopularTimesView
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import by.kirich1409.viewbindingdelegate.viewBinding

class ProductZalmeRoFragment : BaseFragment(R.layout.fragment_product_pickup_map) {

    /**
     * Binds against requireView(), so any access before onViewCreated or after the view is
     * destroyed throws; onDestroyView therefore reads it before calling super.
     */
    val binding by viewBinding { fragment: ProductZalmeRoFragment -> FragmentProductZalmeRoBinding.bind(fragment.requireView()) }

    @Inject
    lateinit var locationPermissionHelper: LocationPermissionsHelper

    @Inject
    lateinit var dateFormatter: DateFormatters

    // The view model is shared within the pickup navigation graph
    val viewModel: ProductPickupSharedViewModel by run {
        // Lazy, so the back stack lookup waits until the view model is first read; this fragment
        // must then be attached and sit inside pickupGraph, or getBackStackEntry throws.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.pickupGraph) }
        createViewModelLazy(
            ProductPickupSharedViewModel::class,
            storeProducer = { backStackEntry.value.viewModelStore },
            extrasProducer = { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
            factoryProducer = { viewModelFactory }
        )
    }

    /**
     * productRemains and unitTitle from these arguments feed both the first load and the retry
     * button.
     */
    private val args: ProductZalmeRoFragmentArgs by navArgs()

    private val keyboardVisibilityHandler = KeyboardVisibilityHandler()

    /**
     * Subdivision code to its pin, rebuilt on each list emission; the selection observer uses it
     * to swap icons. If two subdivisions share a code, the later pin replaces the earlier one
     * here, and the earlier pin stays on the map without icon updates.
     */
    private val placemarksBySubdivisionId = mutableMapOf<String, PlacemarkMapObject>()

    /**
     * Null until initViews creates it, and the list observer adds pins only while it exists.
     */
    private var clusterCollection: ClusterizedPlacemarkCollection? = null

    /**
     * The latest user location pin; its geometry is the start point for route building and is null
     * until a location arrives.
     */
    private var userLocationPlacemark: PlacemarkMapObject? = null

    /**
     * Assigned in initViews; the selection observer and onDestroyView need it initialized first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    private val inputListener = object : InputListener {
        // A tap on empty map clears the selection, and the selection observer then hides the sheet
        // and resets the pin icon.
        override fun onMapTap(map: Map, point: Point) {
            viewModel.selectSubdivision(null)
        }

        override fun onMapLongTap(map: Map, point: Point) {
            // ignore
        }
    }

    /** A tap on a cluster frames all of its shops; each new cluster gets it from [PickupClusterListener]. */
    internal val mapListener = PickupClusterTapListener(this)

    /**
     * Receives pin taps forwarded by tapListener after the camera has started moving to the pin.
     */
    private val objectTapListener = ZalmeRoObjectTapListener(this)

    /**
     * A new PickupClusterListener is made for each added cluster; zIndex 1 draws the cluster above
     * map objects with a lower z-index.
     */
    private val clusterListener =
        ClusterListener { cluster ->
            PickupClusterListener(this).onClusterAdded(cluster)
            cluster.appearance.zIndex = 1f
        }

    private val tapListener: MapObjectTapListener =
        object : MapObjectTapListener {
            override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
                // Only placemarks have a point geometry to center on; taps on any other object are
                // ignored but still consumed.
                val geometry = (mapObject as? PlacemarkMapObject)?.geometry
                if (geometry != null) {
                    // Zoom 16 with the default 0.5 s animation from moveCamera.
                    moveCamera(geometry, 16f)
                    objectTapListener.onMapObjectTap(mapObject, point)
                    mapObject.isVisible = true
                }

                // Returning true marks the tap as handled, so MapKit does not pass it on to other
                // listeners.
                return true
            }
        }

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Swiping the sheet away clears the selection, which keeps the pin icon and the
                // view model in step with the hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.selectSubdivision(null)
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // The header's top edge in window coordinates marks where the sheet begins, so the
                // map's focus rect is the strip above it. For example, header top 900 px and map
                // height 1600 px give a focus rect from (0, 0) to (width, 900), and MapKit then
                // centers the camera within that strip.
                val rect = Rect().apply { binding.includedHeader.root.getGlobalVisibleRect(this) }
                // min keeps the rect inside the map; an empty visible rect leaves top at 0, and
                // the check below then skips the update.
                val bottomOfMap = min(rect.top, binding.mapView.measuredHeight)
                if (bottomOfMap > 0) {
                    binding.mapView.apply {
                        mapWindow.focusRect = ScreenRect(ScreenPoint(0f, 0f), ScreenPoint(measuredWidth.toFloat(), bottomOfMap.toFloat()))
                        requestLayout()
                    }
                }
            }
        }

    /**
     * Built once on the first location request event, and it needs the fragment to be attached at
     * that point; the positive button is handled by PickupDialogClickListener and the negative one
     * just dismisses.
     */
    private val settingsDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dialog_open_settings_title)
            .setMessage(R.string.dialog_open_settings_message)
            .setPositiveButton(R.string.dialog_open_settings_positive_btn, PickupDialogClickListener(this))
            .setNegativeButton(R.string.btn_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * When true, the next onResume requests location permission again and resets the flag.
     */
    var shouldRestoreCamera = false
    /**
     * Set by the first list emission; it gates the first-run permission request in onResume and
     * the camera save in onDestroyView.
     */
    private var subdivisionsLoaded = false

    override fun injectDependencies() {
        // MapKit must be initialized before the map view is used, and the load is started here so
        // data can arrive before the views are built.
        MapKitFactory.initialize(requireContext())
        viewModel.loadPickupSubdivisions(args.productRemains, args.unitTitle)
    }

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(keyboardVisibilityHandler)
        // Granted and denied results both go to the same view model handler, which decides what to
        // do with them; the helper also observes the lifecycle.
        locationPermissionHelper.init(
            this,
            { granted, status ->
                viewModel.onLocationPermissionResult(granted, status)
            },
            { granted, status ->
                viewModel.onLocationPermissionResult(granted, status)
            }
        )
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()

        // The state flipper switches between loading, error and content from each load result.
        viewModel.initEvents.observe { binding.stateFlipper.setStateFromResult(it) }

        viewModel.subdivisionsData.observe { data ->
            subdivisionsLoaded = true
            clusterCollection?.apply {
                // Clearing both the collection and the index drops pins from an earlier list, so a
                // reload never duplicates them.
                clear()
                placemarksBySubdivisionId.clear()
                data.subdivisions.forEach { subdivisionItem ->
                    val subdivision = subdivisionItem.subdivision
                    val code = subdivision.code
                    addPlacemark()
                        .apply {
                            geometry = Point(subdivision.coordinates.lat, subdivision.coordinates.lng)
                            // updateSubdivisionIcon reads this back and draws an icon only if it
                            // casts to ProductPickupSubdivision.
                            userData = subdivisionItem
                        }.also { placemarkMapObject ->
                            updateSubdivisionIcon(placemarkMapObject, false)
                            placemarksBySubdivisionId[code] = placemarkMapObject
                        }
                }
                // Clustering runs once after every pin is added, with radius 24 and zoom limit 15
                // as MapKit's clusterPlacemarks arguments.
                clusterPlacemarks(24.0, 15)
            }
        }
        // Each emission pairs the previously selected code with the new item; a null item means
        // nothing is selected.
        viewModel.selectedSubdivision.observe { (previousSubdivisionCode, subdivisionItem) ->
            // Set selected subdivision data to the bottomSheet views and update selected PlacemarkMapObject
            if (subdivisionItem != null) {
                with(binding.includedHeader) {
                    val subdivision = subdivisionItem.subdivision
                    headerView.bind(subdivision, false)
                    remainsView.showSubdivision(subdivisionItem)
                    // The route starts from the last user location pin, or from null when no
                    // location has arrived yet.
                    addressView.bind(subdivision, true) {
                        val currentLocation =
                            userLocationPlacemark?.geometry?.let { point ->
                                GeoPoint(point.latitude, point.longitude)
                            }
                        showRouteChooser(subdivision.coordinates, currentLocation)
                    }
                    metroStationsView.bindMetroStations(subdivision)
                    textViewSubdivisionPhone.apply {
                        val phone = subdivision.phone
                        text = phone
                        // A blank phone hides the view, but the click listener is still attached.
                        isVisible = phone.isNotBlank()
                        setOnClickListener { viewModel.onPhoneCallClicked(phone) }
                    }
                    workTimeView.showWorkTime(subdivision)
                    with(freeParkingView.binding) {
                        val freeParking = subdivision.freeParking
                        // A null free parking count hides both the icon and the text.
                        imageViewIcon.isVisible = freeParking != null
                        textViewFreeParking.isVisible = freeParking != null
                        if (freeParking != null) {
                            // The count picks the plural form and fills the outer string; for
                            // example, 3 spots give the plural for 3 inside the free parking text.
                            textViewFreeParking.text = root.context.getString(
                                R.string.pickup_subdivision_free_parking,
                                freeParkingView.resources.getQuantityString(
                                    R.plurals.pickup_subdivision_parking_spots,
                                    freeParking,
                                    freeParking
                                )
                            )
                        }
                    }
                    with(popularTimesView) {
                        val popularTimes = subdivision.popularTimes
                        isVisible = popularTimes.isNotEmpty()
                        adapter.setItems(popularTimes)
                        if (popularTimes.isNotEmpty()) {
                            // Time labels under the chart depend on how many hours are shown
                            with(binding) {
                                // Fewer than 6 entries show only the first label. A size listed in
                                // POPULAR_HOURS shows first and last. 9 or more add a middle label
                                // at size / 2, so 12 entries use index 6. Any other size leaves
                                // the labels as they were.
                                if (popularTimes.size < 6) {
                                    textViewPopularTimesStart.text = popularTimes[0].title
                                    textViewPopularTimesMiddle.isVisible = false
                                    textViewPopularTimesEnd.isVisible = false
                                } else if (popularTimes.size in PickupSubdivisionPopularTimesView.POPULAR_HOURS) {
                                    textViewPopularTimesStart.text = popularTimes[0].title
                                    textViewPopularTimesEnd.text = popularTimes[popularTimes.size - 1].title
                                    textViewPopularTimesMiddle.isVisible = false
                                    textViewPopularTimesEnd.isVisible = true
                                } else if (popularTimes.size >= 9) {
                                    textViewPopularTimesStart.text = popularTimes[0].title
                                    textViewPopularTimesMiddle.text = popularTimes[popularTimes.size / 2].title
                                    textViewPopularTimesEnd.text = popularTimes[popularTimes.size - 1].title
                                    textViewPopularTimesMiddle.isVisible = true
                                    textViewPopularTimesEnd.isVisible = true
                                }
                            }
                        }
                    }

                    // Posted so the header is measured after binding; the collapsed sheet then
                    // shows exactly the header.
                    root.post {
                        bottomSheetBehavior.peekHeight = headerView.height
                    }
                }
                // The new selection is drawn with the selected icon before the previous one is
                // reset below.
                placemarksBySubdivisionId[subdivisionItem.subdivision.code]?.apply {
                    updateSubdivisionIcon(this, true)
                    placemarksBySubdivisionId[subdivisionItem.subdivision.code] = this
                }
            }
            // Reset previously selected subdivision PlacemarkMapObject to unchecked
            if (previousSubdivisionCode != null) {
                placemarksBySubdivisionId[previousSubdivisionCode]?.apply {
                    updateSubdivisionIcon(this, false)
                    placemarksBySubdivisionId[previousSubdivisionCode] = this
                }
            }
            // Toggle BottomSheet's visibility
            bottomSheetBehavior.state = if (subdivisionItem != null) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        }
        viewModel.permissionDeniedEventLive.observe {
            // The launcher may be null, in which case no request is made.
            locationPermissionHelper.permissionRequester.permissionLauncher?.launch(locationPermissionHelper.permissions)
        }
        viewModel.permissionGrantedEventLive.observe {
            locationPermissionHelper.checkPermissions()
        }
        // Moves with moveCamera's default 0.5 s animation.
        viewModel.cameraTarget.observe { (target, zoom) ->
            moveCamera(target, zoom)
        }
        // Each emission replaces the previous user location placemark, and the latest one is kept
        // for route building.
        viewModel.userLocation.observe { geoPoint ->
            userLocationPlacemark?.let { previous ->
                if (previous.isValid) previous.parent?.remove(previous)
            }
            // The user pin goes straight onto the map's root objects, outside the cluster
            // collection, so it is never clustered.
            userLocationPlacemark =
                binding.mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                    setGeometry(Point(geoPoint.lat, geoPoint.lng))
                }.also { placemark ->
                    if (placemark.isValid) {
                        // The icon is set only while the fragment has a context.
                        context?.let { context ->
                            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_current_location_pin_32)
                            placemark.setIcon(ImageProvider.fromBitmap(drawable?.toBitmap()))
                        }
                    }
                }
        }
        viewModel.locationRequestEventLive.observe {
            settingsDialog.show()
        }
        viewModel.locationEvents.observe { result ->
            binding.locationButton.showResult(result)
        }
        // Duration 0 jumps with no animation; onResume uses this event to restore a saved camera
        // position.
        viewModel.cameraMoveEventLive.observe { cameraPosition ->
            moveCamera(cameraPosition.target, cameraPosition.zoom, 0f)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()

            // System back and toolbar navigation send the same action.
            setBackPressCallback { viewModel.handleAction(R.id.productPickupListFragment, false) }

            with(toolbar) {
                setNavigationOnClickListener { viewModel.handleAction(R.id.productPickupListFragment, false) }
                menu
                    .findItem(R.id.routeIcon)
                    .setDebouncedClickListener {
                        viewModel.handleAction(null, null)
                    }
            }

            // Retry repeats the first load with the same navigation arguments.
            stateFlipper.setRetryMethod {
                viewModel.loadPickupSubdivisions(args.productRemains, args.unitTitle)
            }

            binding.mapView.mapWindow.map.logo.setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
            // Listeners and the cluster collection are set up here, so pins added by the list
            // observer get tap handling and clustering.
            binding.mapView.mapWindow.map.mapObjects.addTapListener(tapListener)
            binding.mapView.mapWindow.map.addInputListener(inputListener)
            clusterCollection = binding.mapView.mapWindow.map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)

            locationButton.setOnClickListener { viewModel.handleAction(null, null) }

            // The sheet starts hidden and is shown only once a subdivision is selected.
            bottomSheetBehavior =
                BottomSheetBehavior.from(includedHeader.root).apply {
                    state = BottomSheetBehavior.STATE_HIDDEN
                    addBottomSheetCallback(bottomSheetCallback)
                }

            with(includedHeader) {
                remainsView.dateFormatter = dateFormatter
                // Animations are disabled and the view's own adapter is attached to its recycler;
                // the popular times recycler below gets the same setup plus spacing.
                metroStationsView.binding.recycler.run {
                    disableItemAnimations()
                    itemAnimator = null
                    adapter = metroStationsView.adapter
                }
                popularTimesView.binding.recycler.run {
                    disableItemAnimations()
                    itemAnimator = null
                    adapter = popularTimesView.adapter
                    addSpacing(R.dimen.margin_mini, 30)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isMapReady lives in the shared view model, so the first permission request runs once per
        // graph and only after the list has loaded. Otherwise, a set shouldRestoreCamera asks
        // again, and in any other case a saved camera position is replayed once and then cleared.
        if (!viewModel.isMapReady && subdivisionsLoaded) {
            viewModel.requestLocationPermission()
            viewModel.isMapReady = true
        } else if (shouldRestoreCamera) {
            viewModel.requestLocationPermission()
            shouldRestoreCamera = false
        } else {
            viewModel.pendingCameraPosition?.let { position ->
                viewModel.cameraMoveEvent.value = position
                viewModel.pendingCameraPosition = null
            }
        }
    }

    override fun onDestroyView() {
        // Both listeners are detached while the binding is still valid.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        binding.mapView.mapWindow.map.mapObjects.removeTapListener(tapListener)
        // The camera is saved only after data has loaded, and clearing the selection resets the
        // sheet and the pin for when the view is rebuilt.
        if (subdivisionsLoaded) {
            viewModel.pendingCameraPosition = binding.mapView.mapWindow.map.cameraPosition
            viewModel.selectSubdivision(null)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs the map view and the MapKit instance to follow the fragment's start and
        // stop.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        // Both are stopped before super.onStop, the reverse of the order in onStart.
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Tilt and azimuth are reset to 0, the animation is linear over duration seconds, and no
     * completion callback is passed.
     */
    fun moveCamera(point: Point, zoom: Float, duration: Float = 0.5f) {
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                point,
                zoom,
                0f,
                0f
            ),
            Animation(Animation.Type.LINEAR, duration),
            null
        )
    }

    private fun updateSubdivisionIcon(
        placemark: PlacemarkMapObject,
        selected: Boolean
    ) {
        // An invalid pin, a detached fragment or userData of another type leaves the icon
        // unchanged; otherwise a new PickupSubdivisionPinImageProvider is built from the item and
        // the selected flag.
        if (placemark.isValid) {
            context?.let { context ->
                (placemark.userData as? ProductPickupSubdivision)?.let { subdivisionItem ->
                    PickupSubdivisionPinImageProvider(
                        context,
                        subdivisionItem,
                        selected
                    ).also { placemark.setIcon(it) }
                }
            }
        }
    }
}
