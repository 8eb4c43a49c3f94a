/*
 * Drives the checkout services screen: each user callback changes flags or the selection on the
 * shared use case, then asks it to rebuild the list of service params, which is posted through
 * screenState. Every rebuild goes through updateScreen, which cancels the older job before it
 * starts the new one. Text changes arrive through notifyChanged and are debounced before a
 * rebuild, while switches and selections rebuild at once. validateAndGetServicesParam gives the
 * chosen services, or null after it triggers a rebuild that flags the floor.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import checkout.services.ui.ServiceCheckoutCallbacks
import destinations.InDestinations
import checkout.items.CheckoutService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.checkout3.ServiceParam
import app.checkout3.ServicesParam
import util.result.Result2
import ru.cynetro.petrovich.cart.domain.checkout.BuildCheckoutServicesScreenModelUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

class CheckoutServicesViewModel(
    val buildCheckoutServicesScreenModelUseCase: BuildCheckoutServicesScreenModelUseCase,
    private val inDestinations: InDestinations
) : BaseViewModel(), ServiceCheckoutCallbacks {

    /**
     * Holds typed values by key. The floor check reads FLOOR_NUMBER_KEY from it, and it treats a
     * missing entry the same as a blank one.
     */
    val extraFields = mutableMapOf<String, String>()
    /**
     * Job of the latest rebuild, null until the first one; it is kept only so the next rebuild can
     * cancel it.
     */
    private var updateJob: Job? = null
    /**
     * Carries one tick per text change; the collector never reads the emitted time, only the
     * tick's arrival matters.
     */
    private val inputTicks = MutableSharedFlow<Long>()

    private val screenState = MutableLiveData<Result2<List<ServiceParam>?>>()
    val screenStates: LiveData<Result2<List<ServiceParam>?>>
        get() = screenState

    init {
        // Rebuilds the screen once the lifting comment input has been quiet for 500 ms
        viewModelScope.launch {
            // Example: three ticks 100 ms apart lead to a single rebuild, 500 ms after the last
            // tick.
            inputTicks.debounce(500).collectLatest {
                updateScreen {
                    buildCheckoutServicesScreenModelUseCase.execute(true)
                }
            }
        }
    }

    /**
     * The action runs inside the launched job, so use-case changes made in it happen only when
     * that job runs.
     */
    private fun updateScreen(action: suspend () -> List<ServiceParam>?) {
        updateJob?.cancel()
        updateJob = launchLoadData(screenState, false) {
            action()
        }
    }

    /**
     * First build, calling execute with its default argument.
     */
    fun loadData() {
        updateScreen {
            buildCheckoutServicesScreenModelUseCase.execute()
        }
    }

    /**
     * The chosen services for the overview, or null when the lifting has no floor: then the lifting
     * row is rebuilt with its error.
     */
    fun validateAndGetServicesParam(): ServicesParam? {
        val useCase = buildCheckoutServicesScreenModelUseCase
        // Example: with LIFTING selected and a floor of "  ", this returns null and rebuilds with
        // isSendResultFloor; with a floor of "3", or without LIFTING, the params are built
        // directly.
        if (useCase.selectedServices.contains(CheckoutServiceType.LIFTING) &&
            extraFields[BuildCheckoutServicesScreenModelUseCase.FLOOR_NUMBER_KEY].isNullOrBlank()) {
            updateScreen { useCase.execute(isSendResultFloor = true) }
            return null
        }
        return useCase.buildServicesParam()
    }

    /**
     * The switch value is stored in hasCarry before the rebuild.
     */
    override fun changeIsLiftingBasement(isLiftingBasement: Boolean) {
        updateScreen {
            buildCheckoutServicesScreenModelUseCase.hasCarry = isLiftingBasement
            buildCheckoutServicesScreenModelUseCase.execute(true)
        }
    }

    /**
     * The switch value is stored in hasUnloading.
     */
    override fun changeHasPassengerLift(hasPassengerLift: Boolean) {
        updateScreen {
            buildCheckoutServicesScreenModelUseCase.hasUnloading = hasPassengerLift
            buildCheckoutServicesScreenModelUseCase.execute(true)
        }
    }

    /**
     * The emit runs in a coroutine because emit suspends.
     */
    override fun notifyChanged() {
        viewModelScope.launch {
            inputTicks.emit(System.currentTimeMillis())
        }
    }

    override fun onServiceSelected(service: CheckoutService, isSelected: Boolean) {
        updateScreen {
            if (isSelected)
                buildCheckoutServicesScreenModelUseCase.addService(service)
            else
                buildCheckoutServicesScreenModelUseCase.selectedServices.remove(service.key)

            // Only services that affect lifting need the lifting or unloading prices recalculated
            val shouldReloadPage =
                !(service.isRecalculateLifting)
                        || !(buildCheckoutServicesScreenModelUseCase.selectedServices.contains(
                    CheckoutServiceType.LIFTING)
                        || buildCheckoutServicesScreenModelUseCase.selectedServices.contains(
                    CheckoutServiceType.UNLOADING))
            // Trace: a service with isRecalculateLifting, while LIFTING or UNLOADING is selected,
            // makes shouldReloadPage false and calls execute(true); every other case calls
            // execute(false).
            buildCheckoutServicesScreenModelUseCase.execute(!shouldReloadPage)
        }
    }

    override fun changeHasCargoLift(hasCargoLift: Boolean) {
        updateScreen {
            // The switch value is stored in hasWindowService.
            buildCheckoutServicesScreenModelUseCase.hasWindowService = hasCargoLift
            buildCheckoutServicesScreenModelUseCase.execute(true)
        }
    }

    override fun changeHasLiftChangeListener(hasLift: Boolean) {
        updateScreen {
            buildCheckoutServicesScreenModelUseCase.hasLifting = hasLift
            // Turning lifting off also clears unloading and window service, so neither flag stays
            // on without lifting; the rebuild then gets true, while turning lifting on gets false.
            if (!hasLift) {
                buildCheckoutServicesScreenModelUseCase.hasUnloading = false
                buildCheckoutServicesScreenModelUseCase.hasWindowService = false
            }
            buildCheckoutServicesScreenModelUseCase.execute(!hasLift)
        }
    }

    override fun setSelectAllowed(isEnabled: Boolean) {
        if (!isEnabled)
            // The carry entry is blanked at once, outside the job, so it stays cleared even if a
            // later rebuild cancels this one.
            extraFields[LIFTING_CARRY_KEY] = ""

        updateScreen {
            buildCheckoutServicesScreenModelUseCase.hasFloor = isEnabled
            buildCheckoutServicesScreenModelUseCase.execute(true)
        }
    }

    // The lifting row here has no comment, service or required switches of its own.
    override fun setCommentVisible(isVisible: Boolean) = Unit

    override fun setServiceEnabled(isEnbled: Boolean) = Unit

    override fun setLiftingCarryRequired(isLiftingCarryRequired: Boolean) = Unit

    override fun setFloorRequired(isFloorRequired: Boolean) = Unit

    private companion object {
        const val LIFTING_CARRY_KEY = "LIFTING_CARRY_KEY"
    }
}
