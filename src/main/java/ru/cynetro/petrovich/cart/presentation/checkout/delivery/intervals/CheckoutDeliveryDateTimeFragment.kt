/*
 * Lets the user pick a delivery day, tariff and time interval during checkout and passes the
 * choice back to the shared checkout overview. injectDependencies copies the overview's delivery
 * data and any earlier choice into a screen-scoped view model and starts loading. bindViewModel
 * routes the loaded result to the state flipper and the day and tariff lists, and routes button
 * state to the validation styling. Clicks on days and tariffs and the interval dialog's result
 * write the selection into the delivery view model and refresh the button state. The forward
 * button rebuilds DeliveryDateParams from the loaded model and flags an error if the tariff or
 * interval no longer matches; otherwise it updates the overview, tracks analytics and navigates to
 * the overview.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals

import android.os.Bundle
import android.text.SpannableString
import androidx.activity.ComponentActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.addSpacing
import app.checkout.delivery2.CheckoutDeliveryDateTimeStatus
import app.checkout.delivery2.DeliveryDateTimeClickListener
import app.checkout.delivery2.FixedSpeedSmoothScroller
import checkout.delivery.CheckoutDeliveryTariffItem.Companion.withPromocodePrice
import checkout.delivery.DeliveryDateParams.Companion.withTariff
import checkout.params.PromocodeState
import util.result.Result2 as Result
import ru.cynetro.petrovich.cart.R
import checkout.delivery.DeliveryDateParams
import checkout.delivery.DeliveryIntervalsScreenModel
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutDeliveryDateTimeBinding
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.calendar.DeliveryIntervalDaysAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.tariff.CheckoutIntervalTariffsAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.DeliveryIntervalDialog
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutDeliveryDatePickEvent

class CheckoutDeliveryDateTimeFragment : BaseFragment(R.layout.fragment_checkout_delivery_date_time) {

    private val binding: FragmentCheckoutDeliveryDateTimeBinding by viewBinding(FragmentCheckoutDeliveryDateTimeBinding::bind)

    /**
     * Resolved lazily because findNavController works only once the fragment is attached; the
     * checkout graph's entry outlives this screen while the graph stays on the back stack.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_checkout) }
    /**
     * Scoped to the nav_checkout back stack entry rather than this fragment, so the same instance
     * is shared with the other checkout screens in that graph and keeps the chosen params after
     * this screen is popped.
     */
    private val overviewViewModel: CheckoutOverviewViewModel by createViewModelLazy(
        CheckoutOverviewViewModel::class,
        { navBackStackEntry.viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * Scoped to this fragment's own store, so the selection held here lives only as long as this
     * screen's back stack entry.
     */
    internal val deliveryViewModel: CheckoutDeliveryDateTimeViewModel by createViewModelLazy(
        CheckoutDeliveryDateTimeViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    override fun bindViewModel() {
        deliveryViewModel.run {
            observeNavigationCommands()
            // Every state goes to the state flipper (a success shows the content); only Success
            // data is bound to the lists.
            observeLiveData(screenState) { result ->
                binding.stateFlipper.setStateFromResult(result)
                if (result !is Result.Partial && result !is Result.Failure && result is Result.Success) {
                    result.data?.let(::bindScreen)
                }
            }
            // Button state drives the tariff validation message and redraws every tariff row.
            observeLiveData(buttonState, this@CheckoutDeliveryDateTimeFragment::bindState)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            root.fitTopInsetsWithPadding()

            toolbar.setNavigationOnClickListener(DeliveryDateTimeClickListener(this@CheckoutDeliveryDateTimeFragment))

            // Retry from an error state repeats the same load that injectDependencies starts.
            stateFlipper.setRetryMethod { deliveryViewModel.loadData() }

            recyclerViewDays.itemAnimator = null
            recyclerViewDays.addSpacing(R.dimen.transparent_dot)
            recyclerViewDays.adapter = daysAdapter.apply {
                // Both positions are looked up before selectedCalendarDay is replaced, because the
                // old selection can no longer be found afterwards. Without a previous selection
                // the lookup uses -1L, which no day's timestamp equals here, so prevPos is -1.
                onDayClickListener = { clickedDay ->
                    val selectedDayTimestamp = deliveryViewModel.selectedCalendarDay?.timestamp ?: -1L

                    val prevPos = currentList.indexOfFirst { it.timestamp == selectedDayTimestamp }
                    val newPos = currentList.indexOfFirst { it.timestamp == clickedDay.timestamp }

                    deliveryViewModel.run {
                        selectedCalendarDay = clickedDay
                        // Reloads data for the new day, and clears a validation error only if one
                        // is showing, so the error does not persist into a fresh day.
                        loadData()
                        val buttonState = mutableButtonState.value
                        if (buttonState != null && (buttonState.isTariffValidationError || buttonState.isIntervalValidationError)) {
                            updateButtonState(false)
                        }
                    }
                    daysAdapter.notifyItemChanged(prevPos, "change_selected_payload")
                    daysAdapter.notifyItemChanged(newPos, "change_selected_payload")
                    recyclerViewDays.scrollToPosition(newPos)
                }

                // The adapter asks for the selection through this callback on each bind, so it
                // always reads the view model's current day; -1L stands for no day selected.
                getSelectedDay = {
                    deliveryViewModel.selectedCalendarDay?.timestamp ?: -1L
                }
            }

            secondList.run {
                val manager = LinearLayoutManager(context)
                layoutManager = manager
                addDrawableSpacing()
                adapter = tariffsAdapter
                itemAnimator = null

                tariffsAdapter.run {
                    // Scrolls the clicked tariff into view at a fixed speed, then makes it the
                    // selected tariff.
                    onTariffClick = { clickedStatus, pos ->
                        val smoothScroller = FixedSpeedSmoothScroller(context)
                        smoothScroller.targetPosition = pos
                        manager.startSmoothScroll(smoothScroller)
                        deliveryViewModel.run {
                            selectedDayItem = clickedStatus
                            val currentIntervals = clickedStatus.tariff?.intervals.orEmpty()
                            // A tariff with exactly one interval gets that interval selected
                            // automatically. Example: a tariff with only interval A sets
                            // selectedInterval to A, which then passes the check below.
                            if (currentIntervals.size == 1) selectedInterval = selectedDayItem?.tariff?.intervals?.firstOrNull()
                            // An earlier interval survives a tariff change only if the new tariff
                            // has one with both the same key1c and title. Example: intervals A and
                            // B with a prior choice C clears the selection, and the user must pick
                            // again.
                            selectedInterval?.let { currentSelected ->
                                if (clickedStatus.tariff.intervals.none { it.key1c == currentSelected.key1c && it.title == currentSelected.title }) {
                                    selectedInterval = null
                                }
                            }
                            updateButtonState(false)
                        }
                    }

                    // Before any button state is published, the rows fall back to a status built
                    // from the current tariff and interval, so the highlighted row still matches
                    // the selection.
                    getSelectedStatus = {
                        deliveryViewModel.run {
                            mutableButtonState.value ?: CheckoutDeliveryDateTimeStatus(tariff = selectedDayItem?.tariff, interval = selectedInterval)
                        }
                    }

                    // The chosen interval comes back through the DeliveryIntervalDialog result
                    // listener registered at the end of initViews.
                    onTariffIntervalClick = deliveryViewModel::openDeliveryIntervals
                }
            }

            buttonForward.setClickListener {
                val params = deliveryViewModel.run {
                    val currentSelectedDay = selectedCalendarDay
                    // Only a loaded Success model counts; while loading or after a failure the
                    // press does nothing.
                    val screenModel = when (val state = mutableScreenState.value) {
                        is Result.Success -> state.data as DeliveryIntervalsScreenModel
                        else -> null
                    }

                    if (currentSelectedDay == null || screenModel == null) {
                        null
                    } else {
                        // The tariff is matched by key against the freshly loaded model rather
                        // than reused from selectedDayItem, so the params carry the current tariff
                        // data. A missing match flags a tariff error and stops.
                        val currentTariff = screenModel.tariffs.find { tariffItem ->
                            tariffItem.tariff.key == selectedDayItem?.tariff?.key
                        }
                        if (currentTariff == null) {
                            updateButtonState(true)
                            return@run null
                        }
                        // The interval is matched by key1c only; if the current tariff has none
                        // that matches, an error is flagged and no params are built.
                        val currentInterval = currentTariff.tariff.intervals.find {
                            it.key1c == selectedInterval?.key1c
                        }
                        if (currentInterval == null) {
                            updateButtonState(true)
                            null
                        } else {
                            DeliveryDateParams(
                                day = currentSelectedDay,
                                tariff = currentTariff,
                                interval = currentInterval
                            )
                        }
                    }
                }
                if (params != null) {
                    overviewViewModel.run {
                        // The stored tariff's promocode price is set to null before comparing, so
                        // a promocode price alone does not count as a change. Example: same day,
                        // tariff and interval with a discounted price stored gives equal params,
                        // and nothing is reset.
                        val oldTariff = screenModel?.tariff?.withPromocodePrice(null)
                        val oldParams = if (oldTariff != null) screenModel?.withTariff(oldTariff) else screenModel

                        // Only a real change replaces the overview's choice, clears its service
                        // costs and call time, refreshes it and tracks shipping info. The
                        // analytics event and navigation below run either way.
                        if (params != oldParams) {
                            screenModel = params
                            serviceCosts = null
                            // Обнуляем значение ВРЕМЕНИ ЗВОНКА
                            callTimeVariant = null
                            refreshScreen()
                            trackAddShippingInfo()
                        }
                    }
                    val pickEvent = FbAmCheckoutDeliveryDatePickEvent(
                        params.day.formattedDate,
                        params.interval.title,
                        params.tariff.tariff.key
                    )
                    analyticsManager.trackEvent(pickEvent)

                    deliveryViewModel.navigate(
                        NavigationCommand.DirectionsCommand(
                            ActionOnlyNavDirections(R.id.action_checkoutDeliveryDateTimeFragment_to_checkoutOverviewFragment),
                            null
                        )
                    )
                }
            }
        }

        // The dialog's result replaces the interval and clears any validation error shown for the
        // earlier choice.
        DeliveryIntervalDialog.setResultListener(this) { newInterval ->
            deliveryViewModel.run {
                selectedInterval = newInterval
                updateButtonState(false)
            }
        }
    }

    override fun injectDependencies() {
        overviewViewModel.run {
            // Without delivery parameters on the overview, nothing is copied and no load starts,
            // so the screen stays in its initial state.
            val deliveryParams = deliveryParams ?: return
            val userType = userType
            // deliveryRegion takes the overview's promocode only while its status is
            // HelperMessage; otherwise it is null.
            val region = when (promocodeStatus) {
                is PromocodeState.HelperMessage -> promocode
                else -> null
            }

            deliveryViewModel.deliveryAddressParams = deliveryParams
            deliveryViewModel.userType = userType
            deliveryViewModel.deliveryRegion = region

            // A choice already stored on the overview is restored as the current selection, so
            // reopening the screen shows it highlighted.
            screenModel?.run {
                deliveryViewModel.selectedCalendarDay = day
                deliveryViewModel.selectedDayItem = tariff
                deliveryViewModel.selectedInterval = interval
            }
            deliveryViewModel.loadData()
        }
    }

    /**
     * The not-selected message and the empty view's comment color both follow
     * isTariffValidationError, so they turn on and off together.
     */
    private fun bindState(status: CheckoutDeliveryDateTimeStatus) {
        binding.run {
            textViewNotSelectedTariffError.isVisible = status.isTariffValidationError

            val colorId =
                if (status.isTariffValidationError) R.color.checkout_interval_error
                else R.color.text_secondary
            emptyView.setEmptyComment(
                SpannableString.valueOf(
                    buildSpannedString {
                        color(requireContext().getColor(colorId)) {
                            append(getString(R.string.checkout_city_and_write_address))
                        }
                    }
                )
            )
        }
        // Обновляем каждый элемент списка тарифов
        (0 until tariffsAdapter.itemCount).forEach(tariffsAdapter::notifyItemChanged)
    }

    private fun bindScreen(screenModel: DeliveryIntervalsScreenModel) {
        binding.run {
            // The notice block is hidden when the notice is blank, and the days list and divider
            // are shown once data arrives.
            val hasNotice = screenModel.notice.isNotBlank()
            linerLayoutBlockNotice.isVisible = hasNotice
            subtitle.text = screenModel.notice
            recyclerViewDays.isVisible = true
            viewDivider.isVisible = true

            daysAdapter.submitList(screenModel.days)
            // The scroll runs in the completion callback, after the new list has been applied, so
            // it lands on the first row of the new tariffs.
            tariffsAdapter.submitList(screenModel.tariffs) {
                binding.secondList.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Both adapters must be assigned before initViews reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tariffsAdapter: CheckoutIntervalTariffsAdapter

    lateinit var daysAdapter: DeliveryIntervalDaysAdapter

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ORDER_DELIVERY_DATE

    fun isBottomNavigationVisible(): Boolean = false

}
