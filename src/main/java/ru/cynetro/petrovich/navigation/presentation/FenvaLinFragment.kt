/*
 * Shows an order's warehouse navigation screen: a Google map with a downloaded plan image laid
 * over it as a ground overlay, and a non-swipeable pager of warehouse cards. injectDependencies
 * starts the load, bindViewModel turns a successful result into camera position, cards and pager
 * padding, and then loadMap fetches the plan through Glide into BitmapOverlayTarget. That target
 * adds the overlay, switches the flipper to success and may post the one-time onboarding. The map
 * arrives later through WarehouseMapReadyCallback and is shared through the public map field and
 * the markers list, whose indices follow the pager positions.
 */
package ru.cynetro.petrovich.navigation.presentation

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import app.widgets.ThrottledClickListener
import geo.toLatLng
import app.warehouse.FenvaLinInfo as NavigationInfo
import util.result.Result2 as ResultState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.navigation.R
import ru.cynetro.petrovich.navigation.databinding.FragmentFenvaLinBinding
import ru.cynetro.petrovich.navigation.databinding.WarehouseOnboardingBinding
import ru.cynetro.petrovich.navigation.presentation.content.warehouse.WarehouseAdapter
import ru.cynetro.petrovich.navigation.presentation.content.warehouse.WarehouseViewHolder
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import fenvalin.WarehouseMapReadyCallback
import fenvalin.WarehouseMarkerFactory
import fenvalin.FenvaLinFragmentArgs
import fenvalin.FenvaLinViewModel
import fenvalin.WarehousePageChangeListener

class FenvaLinFragment : BaseFragment(R.layout.fragment_warehouse_navigation) {

    override fun injectDependencies() {
        // The id has to be set before loadNavigationInfo runs, because the load reads it.
        viewModel.warehouseId = navArgs.clue
        viewModel.loadNavigationInfo()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.NAVIGATION

    val isBottomNavigationVisible: Boolean
        get() = false

    private val navArgs by navArgs<FenvaLinFragmentArgs>()

    /**
     * The ViewModel is kept in the fragment's own store, but it is built with the host activity's
     * creation extras and the fragment's viewModelFactory.
     */
    val viewModel: FenvaLinViewModel by createViewModelLazy(
        FenvaLinViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    val binding by viewBinding(FragmentFenvaLinBinding::bind)

    /**
     * Stays null until the map callback delivers a map, and becomes null again in onDestroyView.
     * Every use goes through ?., so calls made while it is null do nothing.
     */
    var map: GoogleMap? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val imageProvider = lazy { WarehouseMarkerFactory(requireContext()) }
    val markers = ArrayList<Marker>()

    // Перемещает камеру к маркеру текущего склада
    val moveCameraRunnable = Runnable {
        // getOrNull exits quietly when no marker exists yet for the current page.
        val marker = markers.getOrNull(binding.viewPager.currentItem) ?: return@Runnable
        map?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    /**
     * Must be assigned before initViews and bindViewModel run, since both use it directly.
     */
    lateinit var warehouseAdapter: WarehouseAdapter

    /** A tapped warehouse marker turns the pages to its warehouse (the marker's tag is its index). */
    val layoutRunnable = GoogleMap.OnMarkerClickListener { marker ->
        (marker.tag as? Int)?.let { binding.viewPager.currentItem = it }
        // Returning true consumes the tap, so the map's default marker behaviour, which moves the
        // camera and opens an info window, does not run.
        true
    }

    private val warehouseMapReadyCallback = WarehouseMapReadyCallback(this)

    /**
     * Stops the toolbar menu item from stacking a second onboarding overlay on top of the first.
     */
    var isOnboardingVisible = false

    /**
     * Taps closer together than 600 ms are dropped. ViewPager2 clamps the index, so Previous on
     * page 0 (index -1) stays on page 0.
     */
    private val onSingleClickListener = ThrottledClickListener(600L) { view ->
        when (view.id) {
            R.id.previousButton -> binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            R.id.nextButton -> binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    override fun bindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            observeLiveData(navigationInfo) { result ->
                if (result is ResultState.Success) {
                    val info = result.data!!
                    with(binding) {
                        with(info) {
                            setToolbarTitle(orderNumber)
                            warehouses.firstOrNull()?.let { warehouse ->
                                // Центрируем камеру на первом складе
                                val zoom = map?.cameraPosition?.zoom ?: 19f
                                map?.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        warehouse.coordinates.toLatLng(),
                                        zoom
                                    )
                                )
                            }

                            // The indicator is reattached in the commit callback, so its dot count
                            // matches the new list rather than the old one.
                            warehouseAdapter.submitList(warehouses) { indicator.reattach() }
                            // A single warehouse gets its own bottom padding, and the
                            // previous/next panel is hidden because there is nothing to page
                            // through.
                            val offsetRes = if (warehouses.size == 1) R.dimen.warehouse_list_offset_single else R.dimen.height_list_one_product
                            val offsetPx = resources.getDimensionPixelOffset(offsetRes)

                            viewPager.apply {
                                setPadding(
                                    paddingLeft,
                                    paddingTop,
                                    paddingRight,
                                    offsetPx
                                )
                            }

                            frameLayoutControlPanel.visibility = if (warehouses.size == 1) View.GONE else View.VISIBLE
                            // The overlay is loaded only after navigation info succeeds. The
                            // flipper leaves its current state only when the image result arrives.
                            loadMap(info)
                        }
                    }
                }
                // Loading and error states go straight to the flipper. Success is reported later
                // by BitmapOverlayTarget.
                if (result !is ResultState.Success) {
                    binding.flipper.setStateFromResult(result)
                }
            }
        }
    }

    /**
     * Drops the button listeners and the map reference, because the map belongs to the destroyed
     * view.
     */
    override fun onDestroyView() {
        with(binding) {
            previousButton.setOnClickListener(null)
            nextButton.setOnClickListener(null)
        }
        map?.setOnMapClickListener(null)
        map = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            linearLayout.fitTopInsetsWithPadding()

            val mapFragment = mapFragment.getFragment<SupportMapFragment>()
            // The map is delivered asynchronously, so map may still be null when the first
            // navigation result is observed.
            mapFragment.getMapAsync(warehouseMapReadyCallback)

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // Shows the number from the arguments until orderNumber arrives. setToolbarTitle
            // ignores null or empty values, so this title stays if the loaded number is empty.
            setToolbarTitle(navArgs.number)

            toolbar.menu.findItem(R.id.actionFilter)?.setOnMenuItemClickListener {
                if (!isOnboardingVisible) showOnboarding()
                true
            }

            with(viewPager) {
                adapter = warehouseAdapter.apply {
                    isProductListVisible = viewModel::isProductListVisible
                    onProductCountClick = viewModel::onProductsClickHandler
                }
                // With swiping disabled, pages change only through the buttons, marker taps or
                // code.
                isUserInputEnabled = false
                indicator.attachToPager(this, ViewPager2Attacher())
            }
            previousButton.setOnClickListener(onSingleClickListener)
            nextButton.setOnClickListener(onSingleClickListener)
            viewPager.registerOnPageChangeCallback(WarehousePageChangeListener(this@FenvaLinFragment))

            // At first a retry reloads the navigation info. loadMap later replaces this with an
            // image-only retry.
            flipper.setRetryMethod(viewModel::loadNavigationInfo)
        }
    }

    private fun loadMap(info: NavigationInfo) {
        // From now on a retry downloads the plan image again with the same info.
        binding.flipper.setRetryMethod {
            loadMap(info)
        }

        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this)
            .asBitmap()
            .load(info.mapUrl)
            .into(BitmapOverlayTarget(info, this))
    }

    private fun showOnboarding() {
        // view is null after onDestroyView, for example when the posted call runs too late.
        if (view == null) return

        val onboardingBinding = WarehouseOnboardingBinding.inflate(layoutInflater, binding.root, false)

        // ViewPager2's first child is its internal RecyclerView. If no page is laid out yet, the
        // onboarding is skipped silently.
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        val firstChild = recyclerView.getChildAt(0) ?: return
        val viewHolder = recyclerView.getChildViewHolder(firstChild) as? WarehouseViewHolder ?: return

        val titleOffset = resources.getDimensionPixelOffset(R.dimen.cart_discount_info_spacing)
        val warehouseTitleRect = Rect()
        viewHolder.binding.title.getGlobalVisibleRect(warehouseTitleRect)
        // Widens the highlight by titleOffset on each side. For example, a title spanning 100..140
        // with an offset of 8 becomes 92..148.
        warehouseTitleRect.top -= titleOffset
        warehouseTitleRect.bottom += titleOffset

        val marker = markers.firstOrNull() ?: return
        val projection = map?.projection ?: return
        // This point is relative to the map view. The code below shifts it by toolbarBottom
        // (status-bar padding plus toolbar height) and lifts it by the marker height.
        val markerScreenPoint = projection.toScreenLocation(marker.position)

        val guidelineIndent = resources.getDimensionPixelSize(R.dimen.catalog_breadcrumbs_padding)
        val markerHeight = resources.getDimension(R.dimen.warehouse_marker_height)
        val toolbarBottom = binding.linearLayout.paddingTop + binding.toolbar.height
        val markerOffset = resources.getDimensionPixelOffset(R.dimen.spacing_4)
        // For example, screen y 500, toolbarBottom 200 and markerHeight 48 give markerPoint.y =
        // 652.
        val markerPoint = PointF(
            markerScreenPoint.x.toFloat(),
            markerScreenPoint.y.toFloat() + toolbarBottom - markerHeight
        )

        binding.root.addView(onboardingBinding.root)

        with(onboardingBinding) {
            guidelineToolbar.setGuidelineBegin(toolbarBottom)
            guidelineTitle.setGuidelineBegin(warehouseTitleRect.top - guidelineIndent)
            // With the same numbers, a markerOffset of 4 and an indent of 16, the guideline starts
            // at 500 + (200 - 48 - 4 - 16) = 632.
            guidelineMarkerHorizontal.setGuidelineBegin(
                markerScreenPoint.y + (toolbarBottom - markerHeight.toInt() - markerOffset - guidelineIndent)
            )
            guidelineMarkerVertical.setGuidelineBegin(markerScreenPoint.x)
            backgroundView.setWarehouseTitleRect(warehouseTitleRect)
            backgroundView.setMarkerPoint(markerPoint)
        }

        // The callback is bound to the fragment's lifecycle. Back removes the overlay and
        // unregisters the callback, so the next back press leaves the screen as usual.
        val onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.root.removeView(onboardingBinding.root)
            remove()
            isOnboardingVisible = false
        }
        onboardingBinding.button.setThrottledClickListener(600L) {
            // The callback is removed here too, so a later back press does not try to remove an
            // overlay that is already gone.
            onBackPressedCallback.remove()
            binding.root.removeView(onboardingBinding.root)
            isOnboardingVisible = false
        }

        // The flag is written when the onboarding is shown, not when it is dismissed, so showing
        // it once already counts as seen.
        viewModel.onboardingStorage.preferences.edit()
            .putBoolean("KEY_WAREHOUSE_NAVIGATION_ONBOARDING_PASS", true)
            .apply()
        isOnboardingVisible = true
    }

    /**
     * Holds the fragment itself and reaches its map, binding and viewModel through it.
     */
    class BitmapOverlayTarget(
        private val info: NavigationInfo,
        private val f: FenvaLinFragment
    ) : CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            with(f.binding) {
                // Shows the error state, whose retry (set in loadMap) downloads the image again.
                flipper.setStateFromResult(ResultState.error<Unit>(Exception()))
            }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val mapBounds = info.bounds
            // Углы могут прийти в любом порядке, первым должен идти юго-западный
            val bounds = if (mapBounds.lowerCorner.toLatLng().latitude >= mapBounds.upperCorner.toLatLng().latitude) {
                LatLngBounds(mapBounds.upperCorner.toLatLng(), mapBounds.lowerCorner.toLatLng())
            } else {
                LatLngBounds(mapBounds.lowerCorner.toLatLng(), mapBounds.upperCorner.toLatLng())
            }
            val groundOverlay = GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromBitmap(resource))
                .positionFromBounds(bounds)
                .clickable(false)

            // If the map is not ready yet, no overlay is added, but the flipper still switches to
            // success.
            f.map?.addGroundOverlay(groundOverlay)
            with(f.binding) {
                flipper.setStateFromResult(ResultState.Success(Unit, null))
            }

            val onboardingIsShown = f.viewModel.onboardingStorage.preferences
                .getBoolean("KEY_WAREHOUSE_NAVIGATION_ONBOARDING_PASS", false)

            if (!onboardingIsShown) {
                // Shown automatically only while the flag is unset. It is posted so the pager and
                // map are laid out and can be measured.
                f.view?.post { f.showOnboarding() }
            }
        }
    }

    private fun setToolbarTitle(number: String?) {
        // A null or empty number leaves the current title unchanged.
        if (number.isNullOrEmpty()) return

        binding.toolbar.title = "№ $number"
    }
}
