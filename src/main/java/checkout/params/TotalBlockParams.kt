package checkout.params

import cartsummary.CartSummary

/**
 * @param isNeedShowNotCalculatePriceNotice Показать Уведомление о том, что итоговая цена, возможно, будет скорректирована оператором
 * @param cartDiscounts Скидки корзины
 * @param deliveryPrice Цена доставки
 * @param isNeedShowDeliveryPrice Показать/скрыть Цена доставки
 * @param isNeedShowServicesPrice Показать/скрыть Цена услуг
 * @param servicesTotalPrice Вся стоимость услуг, которые указаны в корзине
 * @param totalPrice Итоговая цена
 * @param isOperatorCalculateTotalPrice Итоговая цена в данный момент рассчитана оператором или это предварительная её цена
 */
data class TotalBlockParams(
    val isNeedShowNotCalculatePriceNotice: Boolean,
    val cartDiscounts: CartSummary,
    val deliveryPrice: Double?,
    val isNeedShowDeliveryPrice: Boolean,
    val isNeedShowServicesPrice: Boolean,
    val servicesTotalPrice: Double?,
    val totalPrice: Double,
    val isOperatorCalculateTotalPrice: Boolean
)
