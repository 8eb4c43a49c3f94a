/*
 * Shows the extra checkout services screen and passes the chosen services back to the checkout
 * overview. When dependencies are injected, it copies the overview view model's current delivery,
 * cart, user and previous service-cost data into the services view model's screen-building use
 * case, then starts loading. The loaded state drives the list and the loading dialog. The adapter
 * reports selections and comments to the services view model. The forward button validates the
 * selection, writes it back into the overview view model, tracks it and navigates to the overview;
 * back navigation returns without writing anything.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import ui.dialog.LoadingDialog
import javax.inject.Inject
import checkout.params.PickupSelection
import app.ui.extensions.addDrawableSpacing
import util.result.Result2
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutServicesBinding
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceAdapter
import app.checkout3.ServiceParam
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutServicesSaveEvent
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault

/**
 * Экран выбора доп. услуг при заказе.
 */
class CheckoutServicesFragment : BaseFragment(R.layout.fragment_checkout_services) {
    private val binding by viewBinding(FragmentCheckoutServicesBinding::bind)
    /**
     * Scoped to the nav_checkout graph, so values written here are seen by the overview screen in
     * the same graph.
     */
    private val overviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)
    private val servicesViewModel: CheckoutServicesViewModel by appViewModels()

    @Inject
    lateinit var serviceAdapter: CheckoutServiceAdapter

    /**
     * Lazy, so requireContext is called only when the dialog is first used, after the fragment is
     * attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun hasVisibleParent() = false

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.ORDER_SERVICES

    /**
     * All use-case fields are set before loadData, so the first load already reflects the
     * overview's state.
     */
    override fun injectDependencies() = with(servicesViewModel) {
        // инициализация модели данных для формирования экрана
        val deliveryMethod = overviewViewModel.deliveryMethod
        val promoInfo = overviewViewModel.promocodeInfo
        val userType = overviewViewModel.userType
        val checkoutData = overviewViewModel.screenModel
        val serviceCost = overviewViewModel.serviceCosts
        // True only when delivery is PICKUP and the payment info is a PickupPoint; this becomes
        // isServicesAvailable.
        val selectedPickupPoint = overviewViewModel.deliveryMethod == DeliveryMethodType.PICKUP
                &&
                overviewViewModel.paymentInfo is PickupSelection.PickupPoint

        // extraFields is the same map the adapter later receives as commentsMap; saved comments
        // are copied into it, and a repeated key overwrites the existing value.
        val extras = extraFields
        serviceCost?.comments?.forEach { extras[it.key] = it.value }

        buildCheckoutServicesScreenModelUseCase.run {
            this.deliveryMethod = deliveryMethod
            this.cart = promoInfo
            this.userType = userType
            this.checkoutData = checkoutData
            this.extras = extras
            isServicesAvailable = selectedPickupPoint

            // A positive selected lifting id counts as a floor being chosen.
            hasFloor = serviceCost?.checkoutLiftingParams?.selectedLiftingId.intOrDefault() > 0
            hasUnloading = serviceCost?.checkoutLiftingParams?.isGatheringService.booleanOrDefault()
            hasWindowService = serviceCost?.checkoutLiftingParams?.isWindowService.booleanOrDefault()
            // Derived from the two flags; for example, unloading true and window service false
            // gives true.
            hasLifting = hasUnloading || hasWindowService
            hasCarry = serviceCost?.checkoutLiftingParams?.isSelectionLocked.booleanOrDefault()

            // Re-selects every service key from the previous costs, plus LIFTING whenever lifting
            // params were saved, so reopening the screen restores the earlier choice.
            serviceCost?.let { costs ->
                val selected = selectedServices
                costs.services.forEach { selected.add(it.key) }
                if (costs.checkoutLiftingParams != null) {
                    selected.add(CheckoutServiceType.LIFTING)
                }
            }
        }

        loadData()
    }

    override fun bindViewModel() = with(servicesViewModel) {
        observeNavigationCommands()
        // A Partial with hasMore false blocks the forward button and shows the dialog; a Failure
        // or Success re-enables the button and dismisses it; a Partial with more to come only
        // updates the state flipper.
        observeLiveData(screenStates) {
            binding.stateFlipper.setStateFromResult(it)
            if (it is Result2.Partial) {
                if (!it.hasMore) {
                    binding.buttonForward.isClickable = false
                    loadingDialog.show()
                }
            } else {
                when (it) {
                    is Result2.Failure<*> -> {
                        val t = it.throwable
                        Result2.failure(t, it.value)
                        binding.buttonForward.isClickable = true
                        loadingDialog.dismiss()
                    }
                    is Result2.Success<*> -> {
                        val value = it.value
                        Result2.success(value)
                        binding.buttonForward.isClickable = true
                        loadingDialog.dismiss()
                    }
                    else -> Unit
                }
            }
            // The data is cast unchecked, so a Success here must hold a List<ServiceParam>.
            if (it !is Result2.Partial && it is Result2.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val services = it.data as List<ServiceParam>
                val isEmpty = services.isEmpty()
                // An empty list shows emptyView and hides the list, and a non-empty list does the
                // reverse.
                binding.emptyView.isVisible = isEmpty
                binding.recyclerView.isVisible = !isEmpty
                serviceAdapter.submitList(services)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitKeyboardInsetsWithPadding()
        setBackPressCallback(::navigateBack)
        toolbar.setNavigationOnClickListener { navigateBack() }
        // Retry reruns loadData with the use-case fields already set in injectDependencies.
        stateFlipper.setRetryMethod(servicesViewModel::loadData)
        with(serviceAdapter) {
            changeSelectServiceListener = servicesViewModel::onServiceSelected
            liftingOptionListener = servicesViewModel
            // The adapter writes entered comments into the same map the use case reads.
            commentsMap = servicesViewModel.extraFields
        }
        recyclerView.adapter = serviceAdapter
        // Without an item animator, selection changes redraw rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addDrawableSpacing(R.drawable.recycler_decoration_checkout_services)
        buttonForward.setClickListener {
            // при ошибке валидации модель сама сообщает о ней и возвращает null
            val serviceParam = servicesViewModel.validateAndGetServicesParam()
            if (serviceParam != null) {
                overviewViewModel.apply {
                    // The costs are set before refreshScreen so the overview recalculates with the
                    // new selection. The method of obtaining is cleared so it is chosen again.
                    this.serviceCosts = serviceParam
                    checkoutMethodOfObtaining = null
                    refreshScreen()
                }
                // Sends one event per analytics entry, using the lowercased enum name of the key
                // and its value.
                serviceParam.analyticsServices.forEach {
                    analyticsManager.trackEvent(FbAmCheckoutServicesSaveEvent(it.key.name.lowercase(), it.value))
                }
                // Navigation happens only after a successful validation, so an invalid selection
                // keeps the user on this screen.
                servicesViewModel.navigate(
                    NavigationCommand.DirectionsCommand(
                        ActionOnlyNavDirections(R.id.action_checkoutServicesFragment_to_checkoutOverviewFragment),
                        null
                    )
                )
            }
        }
    }

    private fun navigateBack() {
        // Used by both the back press and the toolbar. Unlike the forward path, it does not pass
        // the selection to overviewViewModel.
        servicesViewModel.navigateBack(R.id.checkoutOverviewFragment, false)
    }

}
