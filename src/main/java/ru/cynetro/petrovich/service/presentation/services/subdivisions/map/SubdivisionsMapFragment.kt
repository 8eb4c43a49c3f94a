/*
 * Shows subdivisions as clustered placemarks on a Yandex map, with a bottom sheet that gives
 * details of the selected one. Data comes from sharedViewModel (list, filters, load state).
 * Selection, location, permission and camera events come from mapViewModel. Observers in
 * onBindViewModel turn these into placemarks, icon changes, sheet state and camera moves.
 * placemarksById links each subdivision code to its placemark so that a selection change can
 * restyle both the old and the new marker. Camera position and listeners are saved or removed in
 * onDestroyView. MapKit is started and stopped alongside onStart and onStop.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.map

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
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
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import app.geo.toPoint
import app.intents.IntentFactory
import kotlin.math.min
import ui.events.KeyboardVisibilityHandler
import util.result.Result2 as ResultState
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.databinding.FragmentSubdivisionsMapBinding
import ru.cynetro.petrovich.service.databinding.LayoutMenuFilterBinding
import ru.cynetro.petrovich.service.presentation.services.subdivisions.SubdivisionsSharedViewModel
import ru.cynetro.petrovich.service.presentation.views.SubdivisionPopularTimesView
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops.FbAmShopsCallClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops.FbAmShopsNavigationClickEvent
import subdivisions.map.ClusterAddedHandler
import subdivisions.map.ClusterTapHandler
import subdivisions.map.MapObjectTapHandler
import subdivisions.map.SubdivisionsDialogClickListener
import subdivisions.map.ActionSubdivisionsMapFragmentToTorlaNorFragment
import subdivisions.map.SubdivisionImageProvider
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.ui.extensions.setDebouncedClickListener

class SubdivisionsMapFragment : BaseFragment(R.layout.fragment_subdivisions_map) {

    val binding by viewBinding(FragmentSubdivisionsMapBinding::bind)

    /**
     * Assigned from outside this class and must be set before initPlugins runs, since init is
     * called on it there.
     */
    lateinit var locationPermissionHelper: LocationPermissionsHelper
    /**
     * Created in onSetupLayout. It stays null until then, and the subdivisionsLive observer skips
     * adding placemarks while it is null.
     */
    private var clusterizedPlacemarkCollection: ClusterizedPlacemarkCollection? = null
    /**
     * Assigned in onSetupLayout and used by the selection observer and onDestroyView. Those must
     * not run before layout setup or the lateinit access throws.
     */
    lateinit var subdivisionBottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Ensures the first location permission request is made only once, either from the load
     * observer or from onResume.
     */
    private var initialLoadDone = false
    /**
     * When another caller sets this, the next onResume requests location permission again and then
     * clears the flag.
     */
    var pendingReload = false
    val mapViewModel: SubdivisionsMapViewModel by appViewModels()
    private val sharedViewModel: SubdivisionsSharedViewModel by navigationScopedViewModels(R.id.nav_subdivision)

    private var userLocationPlacemark: PlacemarkMapObject? = null

    private val keyboardVisibilityHandler = KeyboardVisibilityHandler()

    /**
     * MapKitFactory.initialize has to happen before the map view is used, and loading starts here
     * so data can arrive by the time observers are bound.
     */
    override fun injectDependencies() {
        MapKitFactory.initialize(requireContext())
        sharedViewModel.loadSubdivisions()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.SHOPS_MAP
    }

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(keyboardVisibilityHandler)
        // Both callbacks forward the same result. sharedViewModel.cachedData is read when the
        // callback fires, so it may still be null if subdivisions have not loaded yet.
        locationPermissionHelper.init(
            this,
            { granted, status -> mapViewModel.onLocationPermissionResult(granted, status, sharedViewModel.cachedData) },
            { granted, status -> mapViewModel.onLocationPermissionResult(granted, status, sharedViewModel.cachedData) }
        )
        // Registering the helper as a lifecycle observer lets it follow the fragment's lifecycle
        // without extra calls here.
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun onBindViewModel() {
        with(sharedViewModel) {
            observeLiveData(dataLoadEventsLive) { result ->
                binding.statefulResult.setStateFromResult(result)

                // The filter button is shown only after a successful load, so filters cannot be
                // opened without data.
                val isActiveFiltersButtonVisible = result is ResultState.Success<*>
                setFilterBadgeVisible(isActiveFiltersButtonVisible)

                // The extra checks only pass on Success. Marking data as loaded and flagging the
                // initial load done keeps onResume from asking for permission a second time.
                if (result !is ResultState.Loading<*> && result !is ResultState.Failure<*> && isActiveFiltersButtonVisible) {
                    dataLoaded = true
                    mapViewModel.requestLocationPermission()
                    initialLoadDone = true
                }
            }
            // Each new list rebuilds every placemark from scratch, so stale entries in
            // placemarksById are dropped before refilling.
            observeLiveData(subdivisionsLive) { list ->
                clusterizedPlacemarkCollection?.let { clusters ->
                    clusters.clear()
                    placemarksById.clear()
                    list.forEach { subdivision ->
                        val subdivisionId = subdivision.code
                        clusters.addPlacemark().also { placemark ->
                            placemark.geometry = subdivision.coordinates.toPoint()
                            // The subdivision is kept as userData so that updatePlacemarkIcon can
                            // build its icon, and tap handling can read it back from the map
                            // object.
                            placemark.userData = subdivision
                            updatePlacemarkIcon(placemark, isSelected = false)
                            placemarksById[subdivisionId] = placemark
                        }
                    }
                    // Clustering runs once after all placemarks are added, with radius 24 and
                    // minimum zoom 15 passed to MapKit.
                    clusters.clusterPlacemarks(24.0, 15)
                }
            }
            observeLiveData(filtersLive) { filters ->
                val appliedFiltersCount = filters.count { it.isApplied }
                binding.toolbar.menu.findItem(R.id.menu_filters)
                    .actionView
                    ?.let { LayoutMenuFilterBinding.bind(it).textViewCountBadge }
                    ?.apply {
                        visibility = if (appliedFiltersCount > 0) View.VISIBLE else View.GONE
                        text = "$appliedFiltersCount"
                    }
            }
        }
        with(mapViewModel) {
            observeNavigationCommands()
            // Each emission carries the previously selected code and the new subdivision, which
            // may be null. A null subdivision means nothing is selected and the sheet is hidden.
            observeLiveData(selectedSubdivision) { (previousSubdivisionId, subdivision) ->

                if (subdivision != null) {
                    with(binding.subdivisionBinding) {
                        headerView.bindSubdivision(subdivision, false)
                        // The route chooser gets the user's last placemark position as the start,
                        // or null when no location placemark exists yet.
                        addressView.bind(subdivision, true) { _: GeoPoint ->
                            val userLocation = userLocationPlacemark?.geometry
                                ?.let { GeoPoint(it.latitude, it.longitude) }
                            analyticsManager.trackEvent(FbAmShopsNavigationClickEvent())
                            showRouteChooser(subdivision.coordinates, userLocation)
                        }
                        metroStationsView.setSubdivision(subdivision)
                        titleText.apply {
                            text = subdivision.phone
                            isVisible = subdivision.phone.isNotBlank()
                            setClickListener {
                                analyticsManager.trackEvent(FbAmShopsCallClickEvent())
                                mapViewModel.navigate(IntentFactory.dialPhone(subdivision.phone))
                            }
                        }
                        workTimeView.bindSubdivision(subdivision)
                        with(freeParkingView) {
                            val freeParking = subdivision.freeParking
                            // Both parking views hide when freeParking is null. Otherwise the
                            // quantity string uses freeParking as both count and argument, for
                            // example 2 giving the plural form for two.
                            binding.imageViewIcon.isVisible = freeParking != null
                            binding.textViewFreeParking.isVisible = freeParking != null
                            if (freeParking != null) {
                                binding.textViewFreeParking.text = binding.root.context.getString(
                                    R.string.subdivision_free_parking,
                                    resources.getQuantityString(R.plurals.free_parking_duration, freeParking, freeParking)
                                )
                            }
                        }
                        // Axis labels depend on how many time slots there are. Under 6 slots shows
                        // only the first title. Sizes in PEAK_HOURS show the first and last. At 9
                        // or more the middle label uses index size / 2, so 12 slots label slots 0,
                        // 6 and 11.
                        with(popularTimesView) {
                            val timeLoads = subdivision.popularTimes
                            isVisible = timeLoads.isNotEmpty()
                            adapter.setItems(timeLoads)
                            if (timeLoads.isNotEmpty()) {
                                with(binding) {
                                    if (timeLoads.size < 6) {
                                        textViewPopularTimesStart.text = timeLoads[0].title
                                        textViewPopularTimesMiddle.isVisible = false
                                        textViewPopularTimesEnd.isVisible = false
                                    } else if (timeLoads.size in SubdivisionPopularTimesView.PEAK_HOURS) {
                                        // Only the first and the last labels fit.
                                        textViewPopularTimesStart.text = timeLoads[0].title
                                        textViewPopularTimesEnd.text = timeLoads[timeLoads.size - 1].title
                                        textViewPopularTimesMiddle.isVisible = false
                                        textViewPopularTimesEnd.isVisible = true
                                    } else if (timeLoads.size >= 9) {
                                        textViewPopularTimesStart.text = timeLoads[0].title
                                        textViewPopularTimesMiddle.text = timeLoads[timeLoads.size / 2].title
                                        textViewPopularTimesEnd.text = timeLoads[timeLoads.size - 1].title
                                        textViewPopularTimesMiddle.isVisible = true
                                        textViewPopularTimesEnd.isVisible = true
                                    }
                                }
                            }
                        }
                        // Recomputes the visible map area once the sheet content is laid out.
                        root.post { updateMapFocusRect() }
                        // The newly selected placemark is raised and drawn with the selected icon.
                        // If the code has no placemark, for example after a filter removed it,
                        // nothing changes.
                        val newPlacemarkId = subdivision.code
                        placemarksById[newPlacemarkId]
                            ?.let {
                                updatePlacemarkIcon(it, isSelected = true)
                                placemarksById[newPlacemarkId] = it
                            }
                    }
                }
                // The previous selection is reset to the normal icon. This runs even when the new
                // subdivision is null.
                previousSubdivisionId
                    ?.let { placemarksById[it] }
                    ?.let {
                        updatePlacemarkIcon(it, isSelected = false)
                        placemarksById[previousSubdivisionId] = it
                    }
                // Hiding the sheet also fires bottomSheetCallback, which clears the selection in
                // mapViewModel.
                subdivisionBottomSheetBehavior.state =
                    if (subdivision != null) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
            }
            observeLiveData(permissionDenied) {
                // The launcher can be null, and in that case no request is shown.
                locationPermissionHelper.permissionRequester.permissionLauncher?.launch(locationPermissionHelper.permissions)
            }
            observeLiveData(permissionGranted) {
                locationPermissionHelper.checkPermissions()
            }
            observeLiveData(cameraMove) { (point, zoom) ->
                moveMapTo(point.toPoint(), zoom)
            }
            observeLiveData(userLocation) { userLocation ->
                // The previous user location placemark is replaced, not left on the map.
                userLocationPlacemark?.let { previous ->
                    if (previous.isValid) previous.parent?.remove(previous)
                }
                // The new placemark goes into the map's top-level collection, so clearing the
                // clustered collection leaves it in place.
                userLocationPlacemark = binding.mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                    geometry = userLocation.toPoint()
                    // The icon is set only while the fragment has a context. Without one the
                    // placemark keeps MapKit's default look.
                    if (isValid) context?.let { context ->
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_location_marker_alt)
                        setIcon(ImageProvider.fromBitmap(drawable?.toBitmap()))
                    }
                }
            }
            observeLiveData(permissionRequest) {
                // The dialog is built lazily on its first use here, which needs an attached
                // context.
                openSettingsDialog.show()
            }
            // A duration of 0 restores the saved camera position at once, with no animation.
            observeLiveData(cameraPositionUpdate) { cameraPosition ->
                moveMapTo(cameraPosition.target, cameraPosition.zoom, 0f)
            }
            observeLiveData(loadingState) { result ->
                binding.statefulMaterialButtonFab.showResult(result)
            }
        }
    }

    /**
     * Keys are subdivision codes. Entries are replaced whenever subdivisionsLive emits and are
     * read to restyle markers on selection.
     */
    private val placemarksById = mutableMapOf<String, PlacemarkMapObject>()

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Recomputing the focus rect on every slide keeps map centring above the sheet's
            // moving top edge.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateMapFocusRect()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet by dragging clears the selection, so the view model and the
                // sheet state match.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mapViewModel.selectSubdivision(null)
                }
            }
        }

    /**
     * Limits the map's focus area to the part above the sheet, so camera moves centre in the
     * visible region.
     */
    private fun updateMapFocusRect() {
        val sheetRect = Rect()
        binding.subdivisionBinding.root.getGlobalVisibleRect(sheetRect)

        with(binding) {
            // Example: sheet top at 1200 and map height 1600 give a focus from (0,0) to
            // (width,1200). When the sheet's top lies below the map, the full map height is used.
            val focusHeight = min(sheetRect.top, mapView.measuredHeight)
            // A zero height means the sheet has not been laid out. The focus rect is then left
            // unchanged.
            if (focusHeight > 0) {
                mapView.mapWindow.focusRect =
                    ScreenRect(
                        ScreenPoint(0f, 0f),
                        ScreenPoint(mapView.measuredWidth.toFloat(), focusHeight.toFloat())
                    )
                mapView.requestLayout()
            }
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before super.onDestroyView while the binding can still be reached.
        subdivisionBottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        binding.mapView.mapWindow.map.mapObjects.removeTapListener(tapListener)
        // The camera is kept in mapViewModel only after data has loaded, so the map view's state
        // outlives this view.
        if (dataLoaded) mapViewModel.pendingCameraPosition = binding.mapView.mapWindow.map.cameraPosition
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where data was marked loaded but the permission request was not made
        // yet. Otherwise it handles one pending reload.
        if (!initialLoadDone && dataLoaded) {
            mapViewModel.requestLocationPermission()
            initialLoadDone = true
        } else if (pendingReload) {
            mapViewModel.requestLocationPermission()
            pendingReload = false
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs both the MapView and the MapKit instance started. Here that happens after
        // super.onStart, and onStop undoes it before super.onStop.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * These handlers and the dialog listener get this fragment, so they can call its public
     * members such as moveMapTo and mapViewModel.
     */
    val clusterTapListener = ClusterTapHandler(this)

    private val clusterListener = ClusterAddedHandler(this)

    private val openSettingsDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.title_location_settings)
            .setMessage(R.string.message_location_settings)
            .setPositiveButton(R.string.button_open_settings, SubdivisionsDialogClickListener(this))
            .setNegativeButton(R.string.button_cancel, null)
            .create()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitVerticalInsetsWithPadding()
            with(toolbar) {
                setFilterBadgeVisible(false)
                setNavigationOnClickListener { findNavController().navigateUp() }
                menu.apply {
                    findItem(R.id.menu_filters).actionView?.let { LayoutMenuFilterBinding.bind(it).root }?.setClickListener {
                        // Throws IllegalStateException if the menu is tapped before subdivisions
                        // are cached.
                        val subdivisionsData = checkNotNull(sharedViewModel.cachedData) { "SubdivisionsData is null!" }
                        // The current filter state is preferred, falling back to the filters in
                        // the cached data when none have been emitted.
                        val filters = sharedViewModel.filtersLive.value
                        // The selection is cleared before leaving, so the sheet does not stay open
                        // behind the next screen.
                        mapViewModel.selectSubdivision(null)
                        mapViewModel.navigate(
                            NavigationCommand.DirectionsCommand(
                                ActionSubdivisionsMapFragmentToTorlaNorFragment(
                                    (filters ?: subdivisionsData.filter).toTypedArray(),
                                    subdivisionsData.filterGroups.toTypedArray(),
                                    subdivisionsData.subdivisions.toTypedArray()
                                ),
                                null
                            )
                        )
                    }
                    findItem(R.id.menu_show_list).setDebouncedClickListener {
                        mapViewModel.selectSubdivision(null)
                        mapViewModel.navigate(
                            NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_subdivisionsMapFragment_to_subdivisionsListFragment), null)
                        )
                    }
                }
            }
            statefulResult.setRetryMethod { sharedViewModel.loadSubdivisions() }

            // The tap listener and the clusterized collection are both attached to the same
            // mapObjects root, which the user location placemark also uses.
            mapView.mapWindow.map.let { map ->
                map.logo.setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
                map.mapObjects.addTapListener(tapListener)
                clusterizedPlacemarkCollection = map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)
            }

            statefulMaterialButtonFab.setClickListener {
                mapViewModel.centerMapOnUserLocation()
            }

            // The sheet starts hidden and opens only when a subdivision is selected.
            subdivisionBottomSheetBehavior = BottomSheetBehavior.from(subdivisionBinding.root).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(bottomSheetCallback)
            }

            with(subdivisionBinding) {
                metroStationsView.setupRecyclerView()
                popularTimesView.apply {
                    // Item animations are turned off both through the helper and by nulling
                    // itemAnimator, so rebinding a new subdivision swaps items without animating.
                    with(binding.recycler) {
                        disableItemAnimations()
                        itemAnimator = null
                        adapter = this@apply.adapter
                        addSpacing(R.dimen.space_screen)
                    }
                }
            }

            // The filter screen returns its choices under this key. A missing key or empty array
            // submits an empty list.
            setFragmentResultListener("SUBDIVISION_FILTERS_REQUEST_KEY") { _, bundle ->
                val result = mutableListOf<TorlaNor>()
                if (bundle.containsKey("ARG_SUBDIVISION_FILTERS_KEY")) {
                    // API 33 and above read the array with a type check. Older APIs read it
                    // untyped, and the loop below keeps only TorlaNor items.
                    val parcelableArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelableArray("ARG_SUBDIVISION_FILTERS_KEY", TorlaNor::class.java)
                    } else {
                        bundle.getParcelableArray("ARG_SUBDIVISION_FILTERS_KEY")
                    } ?: emptyArray<Parcelable>()
                    parcelableArray.forEach {
                        // Items of any other type are skipped, so only TorlaNor instances reach
                        // submitFilter.
                        when (it) {
                            is TorlaNor -> result += it
                        }
                    }
                }
                sharedViewModel.submitFilter(result)
            }
        }
    }

    /**
     * Read in onResume and onDestroyView to decide whether to request permission or save the
     * camera.
     */
    private var dataLoaded = false

    /**
     * Tilt and azimuth are always reset to 0. The default animation is linear over 0.5 seconds,
     * and callers pass 0f to jump at once.
     */
    fun moveMapTo(point: Point, zoom: Float, duration: Float = 0.5f) {
        binding.mapView.mapWindow.map.move(CameraPosition(point, zoom, 0f, 0f), Animation(Animation.Type.LINEAR, duration), null)
    }

    private val tapListener = MapObjectTapHandler(this)

    private fun updatePlacemarkIcon(
        placemark: PlacemarkMapObject,
        isSelected: Boolean
    ) {
        // Placemarks removed from the map become invalid, and the fragment may be detached. Both
        // cases return without changing the icon.
        if (!placemark.isValid) return
        val context = context ?: return
        val geoObjectInfo = placemark.userData
        (geoObjectInfo as? Subdivision)?.let {
            val iconStyle = IconStyle()
            iconStyle.zIndex = if (isSelected) 2.0f else 1.0f
            placemark.setIcon(SubdivisionImageProvider(context, it, isSelected))
            placemark.setIconStyle(iconStyle)
        }
    }

    private fun setFilterBadgeVisible(visible: Boolean) {
        // The badge view is shown or hidden through the menu item's action view, and a missing
        // item or view is ignored.
        binding.toolbar.menu.findItem(R.id.menu_filters)?.actionView?.isVisible = visible
    }
}
