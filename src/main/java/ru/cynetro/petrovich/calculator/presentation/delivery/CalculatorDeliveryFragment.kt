/*
 * Shows a map with an address field above a bottom sheet that lists delivery tabs, vehicle types
 * and delivery types with their prices for the chosen point. Data flows one way: the view model's
 * LiveData results are observed in onBindViewModel and bound into flippers, tabs and two list
 * adapters, while taps on tabs, vehicles, delivery types and retry buttons call back into the view
 * model. Address results from the base class start a price load for the new point. Nearly every
 * update ends in animateSheetLayout, which resizes the sheet's two flippers to the part of the
 * scroll view actually on screen.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.mapview.MapView
import app.intents.IntentFactory
import app.numeric.stringOrEmpty
import app.ui.extensions.addDefaultDivider
import app.ui.extensions.addSpacing
import app.ui.extensions.getColor
import app.delivery.ui2.DeliveryTypeAnimatorListener
import app.delivery.ui2.MapLayoutListener
import app.delivery.ui2.PeekHeightRunnable
import app.delivery.ui2.RulesLinkClickListener
import app.delivery.ui2.TabSelectedRunnable
import app.delivery.ui2.VehicleTypeAnimatorListener
import javax.inject.Inject
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.databinding.FragmentDeliveryCalculatorBinding
import ru.cynetro.petrovich.calculator.presentation.base.BaseDeliveryMapFragment
import ru.cynetro.petrovich.calculator.presentation.delivery.type.DeliveryTypeAdapter
import ru.cynetro.petrovich.calculator.presentation.delivery.vehicle.VehicleAdapter
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton
import ru.cynetro.petrovich.commonui.extensions.addTabSelectListener
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onNextGlobalLayout
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

class CalculatorDeliveryFragment : BaseDeliveryMapFragment(R.layout.fragment_delivery_calculator) {

    val binding by viewBinding(FragmentDeliveryCalculatorBinding::bind)
    override val mapView: MapView
        get() = binding.mapView
    override val addressInputLayout: TextInputLayout
        get() = binding.textInputLayoutAddress
    public override val viewModel: CalculatorDeliveryViewModel by appViewModels()
    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.DELIVERY_CALC

    override fun hasVisibleParent() = false

    @StringRes
    override val hintResId: Int = R.string.calculator_delivery_search_hint
    override val locationButton: LocationStatefulButton
        get() = binding.statefulMaterialButtonLocation
    override val addressEditText: TextFieldEditText
        get() = binding.editTextAddress
    /**
     * Stays null until map info has loaded successfully, since each step of the chain is read
     * through valueOrNull or a safe call.
     */
    override val mapBounds: MapBounds?
        get() = viewModel.mapInfoResult.value?.valueOrNull?.mapData?.mapBounds

    @Inject
    lateinit var vehicleAdapter: VehicleAdapter

    @Inject
    lateinit var deliveryTypeAdapter: DeliveryTypeAdapter
    private var addressWatcher: AddressTextWatcher? = null

    /**
     * Only onStateChanged acts; slide offsets are ignored, so the view model hears of state
     * changes but not of intermediate drag positions.
     */
    val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // Every state the sheet settles in is reported to the view model (the library's
                // layout callback is not open to the app).
                viewModel.bottomSheetLayoutEvents.value = Unit
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {}
        }

    private val globalLayoutListener = MapLayoutListener(this)

    /**
     * The view model is initialised and the first load is started before the base injection runs.
     * loadInitData passes whether location services are on, which comes from the base class's
     * permission helper.
     */
    override fun injectDependencies() {
        viewModel.init()
        loadInitData()
        super.injectDependencies()
    }

    override fun onBindViewModel() {
        super.onBindViewModel()
        // Every map info result sets the content flipper's state, but only a value fills the
        // toolbar link, address and phone.
        viewModel.mapInfoResult.observe {
            it.valueOrNull?.let { addressInfo ->
                val rulesUrl = addressInfo.rulesUrl

                binding.toolbar.apply {
                    inflateMenu(R.menu.stub)
                    menu.findItem(R.id.stub)?.apply {
                        // The rules menu item stays hidden when the URL is null or blank, so the
                        // click listener is never reached without a link.
                        isVisible = !rulesUrl.isNullOrBlank()
                        setOnMenuItemClickListener(RulesLinkClickListener(this@CalculatorDeliveryFragment, rulesUrl))
                    }
                }
                binding.run {
                    // The loaded address is written only into an empty field, so text the user
                    // already has is not overwritten.
                    if (editTextAddress.text.isNullOrBlank()) {
                        editTextAddress.setText(addressInfo.address)
                    }

                    resultsSection.headerSection.textViewInfo.run {
                        isVisible = addressInfo.telephone.stringOrEmpty().isNotEmpty()
                        text = addressInfo.telephone.stringOrEmpty()
                    }
                }
                // Posting defers the peek height work until after this observer returns and the
                // text and visibility changes above have been queued.
                view?.post(PeekHeightRunnable(this@CalculatorDeliveryFragment))
            }
            binding.contentFlipper.setStateFromResult(it)
        }

        // For a custom delivery, the notice text is shown with the phone number highlighted and
        // made dialable. For a regular delivery, tabs and both lists are rebuilt. Failure or
        // partial results then empty the vehicle list and show the error state.
        viewModel.priceInfoResult.observe { loadableResult ->
            loadableResult.valueOrNull?.let { deliveryState ->
                if (deliveryState is DeliveryState.CustomDelivery) {
                    val rulesUrl = deliveryState.deliveryNotice
                    val italicText = deliveryState.telephone
                    // The index is taken in the original notice, which is still valid after the
                    // replace because each swapped character is one character. For example, with
                    // notice "Call us: 12 34" and phone "12 34", the index is 9 and the colour
                    // span runs from 9 to the end of the text.
                    val startItalicTextIndex = rulesUrl.indexOf(italicText)
                    val builder = SpannableStringBuilder()
                    if (startItalicTextIndex != -1) {
                        // Non-breaking space and hyphen keep the phone number on one line
                        builder.append(
                            rulesUrl.replace(
                                italicText,
                                italicText.replace(' ', Typography.nbsp).replace('-', '\u2011'),
                            ),
                        )
                        // The span ends at the builder's length, not at the end of the phone
                        // number, so any text after the number is coloured too.
                        builder.setSpan(
                            ForegroundColorSpan(requireContext().getColor(R.color.color_primary)),
                            startItalicTextIndex,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } else {
                        builder.append(rulesUrl)
                    }
                    binding.textViewCustomDelivery.text = builder
                    binding.textViewCustomDelivery.isVisible = true
                    binding.textViewCustomDelivery.setClickListener {
                        viewModel.navigate(IntentFactory.dialPhone(deliveryState.telephone))
                    }
                    binding.errorFlipper.showContent()
                } else if (deliveryState is DeliveryState.Delivery) {
                    binding.run {
                        textViewCustomDelivery.hide()
                        errorFlipper.showContent()
                        val tabTypes = deliveryState.tabs
                        val tabLayout = binding.tabLayout
                        // With one tab or none, the tab strip is hidden, but the tabs are still
                        // kept in sync below.
                        val isNotSingleTab = tabTypes.size > 1

                        tabLayout.isVisible = isNotSingleTab

                        // Tabs are rebuilt only when the count or any tag differs from the
                        // incoming list. For example, [CAR, COURIER] against existing [CAR,
                        // COURIER] keeps the current tabs and selection, while [CAR] alone forces
                        // a rebuild.
                        val isNeedUpdateTabs =
                            tabTypes.size != tabLayout.tabCount ||
                                tabTypes.indices.any {
                                    tabLayout.getTabAt(it)?.tag != tabTypes[it]
                                }

                        if (isNeedUpdateTabs) {
                            tabLayout.removeAllTabs()
                            tabTypes.forEach {
                                tabLayout.newTab().apply {
                                    val textRes =
                                        when (it) {
                                            DeliveryTabType.CAR -> R.string.delivery_tab_car
                                            DeliveryTabType.COURIER -> R.string.delivery_tab_courier
                                            DeliveryTabType.MANIPULATOR -> R.string.delivery_tab_manipulator
                                        }
                                    setText(textRes)
                                    tag = it
                                    // Each tab is selected on add only if it matches the view
                                    // model's current tab type, so the selection survives a
                                    // rebuild.
                                    tabLayout.addTab(this, it == viewModel.tabType)
                                }
                            }
                        }

                        recyclerViewVehicle.isVisible = deliveryState.vehicleTypes.isNotEmpty()
                        // The scroll runs in the commit callback, after the new list is applied,
                        // so the position refers to the new items.
                        vehicleAdapter.submitList(deliveryState.vehicleTypes) {
                            // The list scrolls to the vehicle selected, if any.
                            val selected = deliveryState.vehicleTypes.indexOfFirst { it.isSelected }
                            if (selected != -1) recyclerViewVehicle.scrollToPosition(selected)
                        }
                        deliveryTypeAdapter.submitList(deliveryState.deliveryTypes)
                    }
                }
            }
            // This runs even when a value was bound above, so a partial result first binds what it
            // has and then empties the vehicle list.
            if (loadableResult is Result2.Failure || loadableResult is Result2.Partial) {
                vehicleAdapter.submitList(emptyList())
                binding.errorFlipper.setStateFromResult(loadableResult)
            }
            // The sheet is re-measured after every price result, whatever its outcome.
            animateSheetLayout(this@CalculatorDeliveryFragment)
        }

        // Success only re-animates. A failure puts the loading flipper in its error state, and a
        // partial result empties the delivery type list and shows content. Each case ends with a
        // resize.
        viewModel.updateSignal.observe {
            it.valueOrNull?.let {
                animateSheetLayout(this@CalculatorDeliveryFragment)
            }
            if (it is Result2.Failure) {
                binding.loadingFlipper.setStateError(it.error)
                animateSheetLayout(this@CalculatorDeliveryFragment)
            }
            if (it is Result2.Partial) {
                deliveryTypeAdapter.submitList(emptyList())
                binding.loadingFlipper.showContent()
                animateSheetLayout(this@CalculatorDeliveryFragment)
            }
        }

        // Any input event is taken as a reason to resize the sheet; its payload is ignored.
        viewModel.inputEvents.observe {
            animateSheetLayout(this@CalculatorDeliveryFragment)
        }
    }

    /**
     * The adapters are injected fields that live as long as the fragment, so they are detached
     * from the destroyed recycler views here. Clearing the watcher lets the next onSetupLayout
     * attach a new one to the new EditText.
     */
    override fun onDestroyView() {
        with(binding) {
            binding.recyclerViewVehicle.adapter = null
            binding.resultsSection.recyclerView.adapter = null
        }
        addressWatcher = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The layout listener is attached only between onResume and onPause, so it never fires
        // while the fragment is paused.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            // Insets are applied to the root before the base setup runs.
            root.fitTopInsetsWithPadding()
            super.onSetupLayout(savedInstanceState)
            toolbar.setNavigationOnClickListener {
                viewModel.navigateBack()
            }
            vehicleAdapter.onVehicleClickListener = viewModel::changeVehicle
            deliveryTypeAdapter.onDeliveryTypeClick = viewModel::openDeliveryInfoDialog
            recyclerViewVehicle.run {
                addSpacing(R.dimen.margin_4)
                adapter = vehicleAdapter
                itemAnimator = null
            }
            resultsSection.recyclerView.run {
                adapter = deliveryTypeAdapter
                addDefaultDivider()
                itemAnimator = null
            }
            tabLayout.addTabSelectListener {
                // Picking a tab first empties the delivery type list. TabSelectedRunnable runs
                // once that empty list is committed, and a null tab skips both steps.
                deliveryTypeAdapter.submitList(emptyList(), TabSelectedRunnable(it ?: return@addTabSelectListener, binding, this@CalculatorDeliveryFragment))
            }
            // Each flipper retries its own stage: the content flipper reloads initial data, and
            // the error flipper reloads prices for the current point, doing nothing if there is
            // none.
            contentFlipper.setRetryMethod(this@CalculatorDeliveryFragment::loadInitData)
            errorFlipper.setRetryMethod {
                viewModel.currentPoint?.let {
                    viewModel.loadPrices(it)
                }
            }
            loadingFlipper.setRetryMethod {
                viewModel.loadPricePositionInfo()
            }

            // Taps closer together than 600 ms open the search dialog only once.
            editTextAddress.setThrottledClickListener(timeout = 600) {
                showSearchAddressDialog()
            }
            // The null check keeps a second watcher from being stacked on the same field if setup
            // runs again before onDestroyView.
            if (addressWatcher == null) {
                val watcher = AddressTextWatcher(this, this@CalculatorDeliveryFragment)
                editTextAddress.addTextChangedListener(watcher)
                addressWatcher = watcher
            }
        }
    }

    private fun loadInitData() {
        viewModel.loadInitData(permissionsCheckHelper.isLocationServiceEnabled())
    }

    companion object {
        /** Resizes both flippers of the bottom sheet to the visible height of the scroll view. */
        fun animateSheetLayout(fragment: CalculatorDeliveryFragment) {
            // Heights come from the scroll view's globally visible rectangle, so a partly hidden
            // sheet yields a smaller height. For example, a visible height of 1000 inside a
            // coordinator of 1000 counts as fully expanded. With an address field 120 tall and a
            // top margin of 16, the sheet height is 864.
            with(fragment) {
                with(binding) {
                    val scrollViewRect = Rect()
                    binding.scrollView.getGlobalVisibleRect(scrollViewRect)
                    val scrollViewHeight = scrollViewRect.bottom - scrollViewRect.top
                    val parentViewHeight = binding.coordinatorLayout.measuredHeight

                    val fullExpanded = scrollViewHeight == parentViewHeight
                    val bottomSheetAvailableHeight =
                        scrollViewHeight - textInputLayoutAddress.measuredHeight -
                            ((textInputLayoutAddress.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val bottomSheetHeight = bottomSheetAvailableHeight
                    // The extra vehicle section height is subtracted only when the vehicle adapter
                    // has items, so an empty vehicle list gives the delivery types more room.
                    val typeSectionHeight = if (vehicleAdapter.itemCount > 0) {
                        resources.getDimensionPixelOffset(R.dimen.margin_13) + resources.getDimensionPixelOffset(R.dimen.margin_3)
                    } else {
                        0
                    }
                    val typeHeight = bottomSheetHeight - resources.getDimensionPixelOffset(R.dimen.margin_18) - typeSectionHeight
                    // The error flipper animates from its current measured height to the full
                    // sheet height over 300 ms. The listener gets the target height and the
                    // expanded flag.
                    val tabsAnimator = ValueAnimator.ofInt(errorFlipper.getMeasuredHeight(), bottomSheetHeight).apply {
                        addUpdateListener(VehicleTypeAnimatorListener(binding, fullExpanded,bottomSheetHeight))
                        duration = 300
                    }
                    tabsAnimator.start()
                    // The loading flipper animates in parallel to the smaller type height, which
                    // is the sheet height minus a fixed margin and the optional vehicle section.
                    val recyclerViewAnimator = ValueAnimator.ofInt(loadingFlipper.getMeasuredHeight(), typeHeight).apply {
                        addUpdateListener(DeliveryTypeAnimatorListener(binding, fullExpanded,typeHeight))
                        duration = 300
                    }
                    recyclerViewAnimator.start()
                }
            }
        }
    }

    /**
     * After the base class binds the address, a failure reloads prices for the last known point. A
     * partial result marks prices as partial without loading. A success with coordinates loads
     * prices there, while a success with null data does nothing.
     */
    override fun bindAddressResult(loadableResult: Result2<Address>) {
        super.bindAddressResult(loadableResult)
        with(viewModel) {
            if (loadableResult is Result2.Failure) {
                currentPoint?.let {
                    loadPrices(it)
                }
            } else {
                if (loadableResult is Result2.Partial) {
                    mutablePriceInfoResultLiveData.value = Result2.partial()
                } else {
                    if (loadableResult is Result2.Success) {
                        loadableResult.data?.let { loadPrices(it.coordinates) }
                    }
                }
            }
        }
    }

    /**
     * Only afterTextChanged acts. It waits for the next global layout of the address field, so
     * animateSheetLayout measures the layout that includes the new text.
     */
    class AddressTextWatcher(
        private val binding: FragmentDeliveryCalculatorBinding,
        private val fragment: CalculatorDeliveryFragment,
    ) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i12: Int,
            i2: Int,
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            binding.editTextAddress.onNextGlobalLayout {
                animateSheetLayout(fragment)
            }
        }
    }
}
