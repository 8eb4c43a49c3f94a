/*
 * Shows a pickup base on a map: a hybrid Google map with a scheme image laid as a ground overlay
 * between the base's corner coordinates, one numbered marker per warehouse that has a coordinate,
 * and a bottom sheet holding a ViewPager of warehouse details. The map arrives asynchronously in
 * onMapReady and the base arrives from the presenter in onPickupBaseLoaded; both call
 * renderPickupBase, so whichever comes second draws the map content. Pager swipes, pager buttons
 * and marker clicks all meet in onPageSelected, which moves the camera and restyles the markers.
 * selectedWarehouse is shared state that every bottom-sheet slide or state change uses to
 * re-center the camera. The map's bottom padding follows the sheet's top edge, so the camera
 * centers on the part of the map left visible.
 */
package ru.cynetro.petrovich.ui.pickupbasenavigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import me.relex.circleindicator.CircleIndicator

import javax.inject.Inject

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.PickupBase
import ru.cynetro.petrovich.data.model.Warehouse
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.scanners.barcode.BarcodeScannerActivity
import ru.cynetro.petrovich.util.ViewUtils
import ru.cynetro.petrovich.util.showConfirmDialog

/**
 * Views are fetched through the file-level extension properties, and exit, scanner and confirm
 * actions are passed to the presenter, which calls back through the PickupBaseNavigationView
 * methods.
 */
class PickupBaseNavigationActivity :
    BaseActivity(),
    PickupBaseNavigationView,
    OnMapReadyCallback,
    PickupBaseDetailsAdapter.PickupBaseDetailsListener {

    /**
     * Set by component.inject in injectDependencies; onCreate uses it right after setContentView.
     */
    @Inject
    lateinit var pickupBaseNavigationPresenter: PickupBaseNavigationPresenter

    @Inject
    lateinit var pickupBaseDetailsAdapter: PickupBaseDetailsAdapter

    @Inject
    lateinit var markerBitmapHelper: MarkerBitmapHelper

    /**
     * Null until onMapReady. Every map call goes through ?., so calls made before the map is ready
     * do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in initBottomSheet during onCreate. layoutListener reads it, and it is only
     * registered in onResume, which comes after onCreate.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Null until the presenter delivers a base; while it is null, renderPickupBase does nothing.
     */
    private var pickupBase: PickupBase? = null
    /**
     * The camera target that the sheet callbacks re-apply on every slide and state change. It is
     * written by showWarehouses and moveCameraToWarehouse.
     */
    private var selectedWarehouse: Warehouse? = null
    /**
     * Markers placed by showWarehouses. Each tag is the warehouse's index in the full list, so the
     * tags match pager positions even when warehouses without coordinates leave gaps.
     */
    private val markers: ArrayList<Marker> = arrayListOf()

    companion object IntentFactory {
        private const val EXTRA_PICKUP_BASE = "ru.cynetro.petrovich.EXTRA.pickupBase"

        // The base travels as a parcelable extra, which onCreate reads back with
        // getParcelableExtra under the same key.
        fun createIntent(context: Context, pickupBase: PickupBase): Intent {
            return Intent(context, PickupBaseNavigationActivity::class.java).apply {
                putExtra(EXTRA_PICKUP_BASE, pickupBase)
            }
        }
    }

    override fun openBarcodeScanner() {
        startActivity(BarcodeScannerActivity.createIntent(this))
    }

    /**
     * Recomputes the sheet geometry after every layout pass of the pager while the activity is
     * resumed. Such passes happen, for example, when pointInfoLayout is shown or hidden.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateBottomSheetPeek()
    }

    /**
     * Peek height and half-expanded ratio come from measured heights. Example with page buttons:
     * handle 40 px plus pointInfoLayout 60 px gives a peek of 100; with point info 300 px and a
     * coordinator of 1600 px, the ratio is (300 + 100 + 0) / 1600 = 0.25. Without buttons, a 12 dp
     * gap is added instead. The sum is a Float, so the division is not integer division.
     * BottomSheetBehavior accepts only ratios strictly between 0 and 1.
     */
    private fun updateBottomSheetPeek() {
        val coordinatorLayoutHeight = coordinatorLayout.height
        val (peekHeight, graphicInsulationHeight) =
            if (pointInfoLayout.visibility == View.GONE) { //Нет кнопок переключения страниц
                bottomSheetHandle.height to ViewUtils.dpToPx(12).toFloat()
            } else { //Есть кнопки переключения страниц
                bottomSheetHandle.height + pointInfoLayout.height to 0f
            }
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.halfExpandedRatio =
            (getPointInfoHeight() + bottomSheetBehavior.peekHeight + graphicInsulationHeight) / coordinatorLayoutHeight
        // bottomSheet.top reflects the new peek only after the next layout. This one-shot listener
        // waits for that layout, removes itself and then sets the map padding.
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateMapPadding()
            }
        })
    }

    /**
     * The padding is the part of the coordinator covered by the sheet. Example: height 1600 with
     * the sheet top at 1200 gives 400 px of bottom padding, so camera moves center within the
     * upper 1200 px.
     */
    private fun updateMapPadding() {
        val mapVisibleHeight = coordinatorLayout.height - bottomSheet.top
        googleMap?.setPadding(0, 0, 0, mapVisibleHeight)
    }

    /**
     * STATE_HIDDEN can only be reached while the sheet is hideable. Turning hideable off when the
     * sheet is shown stops the user from swiping it away.
     */
    private fun setSheetExpanded(isVisible: Boolean) {
        if (isVisible) {
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * isFitToContents = false is what allows STATE_HALF_EXPANDED to use halfExpandedRatio. The
     * sheet starts hidden until renderPickupBase shows it.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Called on every frame of a drag, so the padding and camera follow the sheet
            // continuously.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateMapPadding()
                moveCameraToWarehouse(selectedWarehouse)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateMapPadding()
                moveCameraToWarehouse(selectedWarehouse)
                animateCountIcon(newState)
            }
        })
        setSheetExpanded(false)
    }

    /**
     * The buttons step the pager by one page. ViewPager clamps out-of-range items, so a press at
     * either end leaves the page unchanged.
     */
    private fun initPagerButtons() {
        previousButton.setOnClickListener {
            viewPagerPoints.currentItem = viewPagerPoints.currentItem - 1
            viewPagerPoints.currentItem = viewPagerPoints.currentItem
        }
        nextButton.setOnClickListener {
            viewPagerPoints.currentItem = viewPagerPoints.currentItem + 1
            viewPagerPoints.currentItem = viewPagerPoints.currentItem
        }
    }

    /**
     * The map arrives later through onMapReady on this activity.
     */
    private fun initMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentPickupBaseMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun initToolbar() {
        toolbar.inflateMenu(R.menu.menu_pickup_base_navigation)
        // Both actions are decided by the presenter. Every menu item, including unknown ones, is
        // reported as handled.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_done -> {
                    pickupBaseNavigationPresenter.requestExit()
                    true
                }
                R.id.action_open_scanner -> {
                    pickupBaseNavigationPresenter.openScanner()
                    true
                }
                else -> true
            }
        }
    }

    /**
     * The listener holds on to the list it was given, and onPageSelected indexes it with the pager
     * position. This works because the adapter is filled with the same warehouses list in
     * renderPickupBase.
     */
    private fun addPageChangeListener(points: List<Warehouse>) {
        viewPagerPoints.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //Do nothing
            }

            override fun onPageSelected(position: Int) {
                moveCameraToWarehouse(points[position])
                updateMarkerIcons(position)
                updateNavigationButtons(points.size)
                animateCountIcon(bottomSheetBehavior.state)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //Do nothing
            }
        })
    }

    /**
     * The indicator observes the adapter's data set, so its dots update when setItems replaces the
     * pages.
     */
    private fun initPointsPager() {
        pickupBaseDetailsAdapter.setListener(this)
        viewPagerPoints.adapter = pickupBaseDetailsAdapter
        pageIndicator.setViewPager(viewPagerPoints)
        pickupBaseDetailsAdapter.registerDataSetObserver(pageIndicator.dataSetObserver)
    }

    /**
     * attachView runs before the views are set up, and loadPickupBase runs last, so
     * bottomSheetBehavior and the pager already exist if the presenter answers right away. The map
     * may still be missing at that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_base_navigation)
        pickupBaseNavigationPresenter.attachView(this)

        initToolbar()
        initBottomSheet()
        initMap()
        initPointsPager()
        initPagerButtons()

        confirmButton.setOnClickListener {
            pickupBaseNavigationPresenter.onConfirmClick()
        }

        pickupBaseNavigationPresenter.loadPickupBase(intent.getParcelableExtra(EXTRA_PICKUP_BASE))
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Back does not finish directly; the presenter chooses between a confirm dialog and closing.
     */
    override fun onBackPressed() {
        pickupBaseNavigationPresenter.requestExit()
    }

    override fun onDestroy() {
        pickupBaseNavigationPresenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        // Pairs with onResume, so layoutListener is registered only while the activity is resumed.
        viewPagerPoints.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewPagerPoints.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The scheme is placed only if both corners exist and south-west lies strictly south and west
     * of north-east, for example (59.90, 30.30) and (59.91, 30.32). Otherwise the map gets no
     * overlay and no camera limits. The pager, the markers and the visible sheet are applied
     * whatever the bounds are.
     */
    private fun renderPickupBase() {
        pickupBase?.let { pickupBase ->
            toolbar.title = getString(R.string.navigation_title, pickupBase.orderNumber)

            // Устанавливаем позицию схемы на карту и привязываем камеру к краям схемы
            pickupBase.bounds?.let { bounds ->
                if (bounds.northEast != null && bounds.southWest != null &&
                    bounds.southWest.lat < bounds.northEast.lat &&
                    bounds.southWest.lng < bounds.northEast.lng
                ) {
                    val latLngBounds = LatLngBounds(
                        LatLng(bounds.southWest.lat, bounds.southWest.lng),
                        LatLng(bounds.northEast.lat, bounds.northEast.lng)
                    )

                    // Keeps the camera center inside the scheme, so panning cannot leave it.
                    googleMap?.setLatLngBoundsForCameraTarget(latLngBounds)
                    fitCameraToBounds(latLngBounds)
                    // Glide loads the image asynchronously; the overlay is added when the bitmap
                    // is ready, and only if the map exists then.
                    Glide.with(this).asBitmap().load(pickupBase.mapUrl).into(GroundOverlayTarget(latLngBounds, this))
                }
            }
            pickupBaseDetailsAdapter.setItems(pickupBase.warehouses)
            showPickupWarehouses(pickupBase.warehouses)
            setSheetExpanded(true)
        }
    }

    /**
     * Each marker gets one of three styles relative to currentPosition, with a 1-based label.
     * Example with 5 markers and current 2: marker 2 has z 10 and a pin anchored near its bottom
     * tip; passed markers 0 and 1 have z 0 and 0.1; upcoming markers 3 and 4 have z 5/3 and 1.25.
     * The current marker is therefore on top, and nearer upcoming points sit above farther ones.
     */
    private fun updateMarkerIcons(currentPosition: Int) {
        markers.forEach { marker ->
            val markerIndex = marker.tag as Int
            val n = (markerIndex + 1).toString()
            val lastPassedBitmap: Bitmap =
                markerBitmapHelper.createMarkerBitmap(n, R.drawable.ic_map_marker_last, false)
            val nextPointBitmap: Bitmap =
                markerBitmapHelper.createMarkerBitmap(n, R.drawable.ic_map_marker_next, false)
            val currentPointBitmap: Bitmap =
                markerBitmapHelper.createMarkerBitmap(n, R.drawable.ic_map_marker, true)

            when {
                markerIndex == currentPosition -> {
                    marker.setIcon((BitmapDescriptorFactory.fromBitmap(currentPointBitmap)))
                    marker.setAnchor(0.5f, 0.92f)
                    marker.zIndex = markers.size * 2.0f
                }
                (markerIndex >= 0 && markerIndex <= currentPosition) -> {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(lastPassedBitmap))
                    marker.setAnchor(0.5f, 0.5f)
                    marker.zIndex = markerIndex * 0.1f
                }
                else -> {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(nextPointBitmap))
                    marker.setAnchor(0.5f, 0.5f)
                    marker.zIndex = markers.size * 1f / (markerIndex)
                }
            }
        }
    }

    /**
     * Selects the warehouse at currentPosition, rebuilds the markers, styles them and wires marker
     * clicks to the pager.
     */
    private fun showWarehouses(points: List<Warehouse>, currentPosition: Int) {
        // No warehouse is selected if points is empty or currentPosition is outside it.
        selectedWarehouse = points.getOrNull(currentPosition)

        markers.forEach {
            it.remove()
        }

        points.forEach { point ->
            if (point.coordinate != null) {
                // indexOf returns the first equal element, so warehouses that compare equal share
                // one index. Warehouses without a coordinate get no marker but keep their position
                // in the numbering.
                val markerOutdoorIndex = points.indexOf(point)
                val markerOptions =
                    MarkerOptions()
                        .position(LatLng(point.coordinate.lat, point.coordinate.lng))
                        .title("$markerOutdoorIndex")
                googleMap?.addMarker(markerOptions)?.let { marker ->
                    marker.tag = markerOutdoorIndex
                    markers.add(marker)
                }
            }
        }

        updateMarkerIcons(currentPosition)

        // A tagged marker moves the pager, which fires onPageSelected and so moves the camera when
        // the page changes. Returning true suppresses the map's default click handling; untagged
        // markers return false and keep it.
        googleMap?.setOnMarkerClickListener { marker ->
            marker.tag?.let { tag ->
                val position = tag as Int
                updateMarkerIcons(position)
                viewPagerPoints.currentItem = position
                true
            } ?: false
        }
    }

    /**
     * Keeps the user's current zoom. selectedWarehouse is updated even when the point has no
     * coordinate, in which case the camera stays put.
     */
    private fun moveCameraToWarehouse(point: Warehouse?) {
        selectedWarehouse = point
        val zoom = googleMap?.cameraPosition?.zoom ?: 19f
        point?.coordinate?.let {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(point.coordinate.lat, point.coordinate.lng), zoom))
        }
    }

    /**
     * newLatLngBounds needs a laid-out map, so the move is deferred until the map has loaded. A
     * padding of 0 fits the scheme edge to edge.
     */
    private fun fitCameraToBounds(bounds: LatLngBounds) { // Применяем границы к камере
        googleMap?.setOnMapLoadedCallback { // Ждем завершения отрисовки
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }
    }

    /**
     * The count icon points up (0°) when the sheet is fully expanded and is rotated 180° in every
     * other state.
     */
    private fun animateCountIcon(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Pages are found by a tag equal to their position. Nothing is animated if the page for
            // the current item is not instantiated.
            viewPagerPoints.findViewWithTag<LinearLayout>(viewPagerPoints.currentItem)
                ?.findViewById<AppCompatImageView>(R.id.imageViewCountIcon)
                ?.animate()?.rotation(0f)?.start()
        } else {
            viewPagerPoints.findViewWithTag<LinearLayout>(viewPagerPoints.currentItem)
                ?.findViewById<AppCompatImageView>(R.id.imageViewCountIcon)
                ?.animate()?.rotation(180f)?.start()
        }
    }

    /**
     * With 0 or 1 points the whole button row is hidden; otherwise only the arrow at each end
     * hides. Example: with 3 points on page 2, next is hidden and previous is shown.
     */
    private fun updateNavigationButtons(pointsSize: Int) {
        if (pointsSize <= 1) {
            pointInfoLayout.visibility = View.GONE
        } else {
            if (viewPagerPoints.currentItem == pointsSize - 1) nextButton.visibility = View.GONE else nextButton.visibility = View.VISIBLE
            if (viewPagerPoints.currentItem == 0) previousButton.visibility = View.GONE else previousButton.visibility = View.VISIBLE
        }
    }

    /**
     * Height of the current page's info block without its bottom padding, or 0 when that page is
     * not instantiated yet.
     */
    private fun getPointInfoHeight(): Int {
        val layout = viewPagerPoints.findViewWithTag<LinearLayout>(viewPagerPoints.currentItem)
            ?.findViewById<LinearLayout>(R.id.linearLayoutPointInfoContainer) ?: return 0

        return layout.height - layout.paddingBottom
    }

    /**
     * A null list leaves the markers and pager listener untouched. The first render uses the
     * pager's current item, which is 0 for a fresh pager.
     */
    private fun showPickupWarehouses(points: List<Warehouse>?) {
        points?.let {
            showWarehouses(points, viewPagerPoints.currentItem)
            addPageChangeListener(points)
            updateNavigationButtons(points.size)
        }
    }

    // PickupBaseNavigationView

    override fun closeScreen() {
        // Reached through the presenter, for example after the exit confirmation.
        finish()
    }

    /**
     * Only the positive button tells the presenter to exit; the negative one just dismisses the
     * dialog.
     */
    override fun showExitConfirmDialog() {
        showConfirmDialog(
            getString(R.string.navigation_confirm_exit_dialog_message),
            getString(R.string.navigation_confirm_exit_dialog_positive_button_text),
            getString(R.string.navigation_confirm_exit_dialog_negative_button_text)
        ) { dialog, which ->
            if (which == AlertDialog.BUTTON_POSITIVE) {
                pickupBaseNavigationPresenter.exit(true)
            } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Unlike the exit dialog, confirming is tied to BUTTON_NEGATIVE, and the negative-named string
     * is passed before the positive-named one.
     */
    override fun showScannerConfirmDialog() {
        showConfirmDialog(
            getString(R.string.navigation_go_to_scanner_confirm_dialog_message),
            getString(R.string.navigation_go_to_scanner_confirm_dialog_negative_button_text),
            getString(R.string.navigation_go_to_scanner_confirm_dialog_positive_button_text)
        ) { dialog, which ->
            if (which == AlertDialog.BUTTON_NEGATIVE) {
                pickupBaseNavigationPresenter.confirmScannerOpen(true)
            } else if (which == AlertDialog.BUTTON_POSITIVE) {
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Fades in from transparent over 500 ms. setListener(null) clears a LayoutHideListener left
     * from an earlier hideLoading, which would otherwise set the layout to GONE when this fade
     * ends.
     */
    override fun showLoading() {
        loadingLayout.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f)
                .setDuration(500)
                .setListener(null)
        }
    }

    /**
     * Fades out over 500 ms; the listener then sets the layout to GONE so it takes no part in
     * layout.
     */
    override fun hideLoading() {
        loadingLayout.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(LayoutHideListener(loadingLayout))
    }

    /**
     * This may arrive before onMapReady; in that case the map content is drawn again once the map
     * exists.
     */
    override fun onPickupBaseLoaded(pickupBase: PickupBase?) {
        this.pickupBase = pickupBase
        renderPickupBase()
    }

    /**
     * Any state other than fully expanded, including hidden, goes to fully expanded.
     */
    override fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        if (googleMap != null) {
            // Zoom is kept between 16 and 20, with satellite imagery and labels.
            googleMap.setMaxZoomPreference(20f)
            googleMap.setMinZoomPreference(16f)
            googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        }

        // Обновляем карту, если информация о базе самовывоза была загружена раньше, чем была создана карта
        renderPickupBase()
    }

    /**
     * Sets the layout to GONE once its fade-out finishes.
     */
    private class LayoutHideListener(private val layout: LinearLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.visibility = View.GONE
        }
    }

    /**
     * Holds the bounds and the activity, so the overlay goes onto whichever map the activity has
     * when the image arrives.
     */
    private class GroundOverlayTarget(private val bounds: LatLngBounds, private val activity: PickupBaseNavigationActivity) :
        SimpleTarget<Bitmap?>() {
        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap?>?) {
            val groundOverlayOptions = GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromBitmap(resource))
                .positionFromBounds(bounds)
            activity.googleMap?.addGroundOverlay(groundOverlayOptions)
        }
    }
}

/**
 * Each of these properties calls findViewById on every access; nothing is cached.
 */
private val PickupBaseNavigationActivity.coordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
private val PickupBaseNavigationActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
private val PickupBaseNavigationActivity.bottomSheet get() = findViewById<LinearLayout>(R.id.bottomSheet)
private val PickupBaseNavigationActivity.bottomSheetHandle get() = findViewById<View>(R.id.bottomSheetHandle)
private val PickupBaseNavigationActivity.pointInfoLayout get() = findViewById<View>(R.id.pointInfoLayout)
private val PickupBaseNavigationActivity.previousButton get() = findViewById<View>(R.id.previousButton)
private val PickupBaseNavigationActivity.nextButton get() = findViewById<View>(R.id.nextButton)
private val PickupBaseNavigationActivity.viewPagerPoints get() = findViewById<ViewPager>(R.id.viewPagerPoints)
private val PickupBaseNavigationActivity.pageIndicator get() = findViewById<CircleIndicator>(R.id.pageIndicator)
private val PickupBaseNavigationActivity.confirmButton get() = findViewById<View>(R.id.confirmButton)
private val PickupBaseNavigationActivity.loadingLayout get() = findViewById<LinearLayout>(R.id.loadingLayout)
