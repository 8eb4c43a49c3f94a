package checkout.services.ui

import checkout.items.CheckoutService

/**
 * Коллбеки выбора услуг при оформлении заказа
 */
interface ServiceCheckoutCallbacks {

    fun onServiceSelected(service: CheckoutService, isChecked: Boolean)

    fun setSelectAllowed(isChecked: Boolean)

    fun setCommentVisible(isVisible: Boolean)

    fun setServiceEnabled(isEnbled: Boolean)

    /**
     * The lifting watchers call this only when a stored floor or carry value actually changes.
     */
    fun notifyChanged()

    fun setLiftingCarryRequired(isLiftingCarryRequired: Boolean)

    fun setFloorRequired(isFloorRequired: Boolean)

    /** The lifting row's basement, lift, cargo lift and passenger lift choices. */
    fun changeIsLiftingBasement(isLiftingBasement: Boolean)

    fun changeHasLiftChangeListener(hasLift: Boolean)

    fun changeHasCargoLift(hasCargoLift: Boolean)

    fun changeHasPassengerLift(hasPassengerLift: Boolean)
}
