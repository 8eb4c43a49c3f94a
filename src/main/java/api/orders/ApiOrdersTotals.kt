package api.orders

import com.google.gson.annotations.SerializedName

/**
 * Итоги по заказам.
 *
 * Поля из ответа BE.
 *
 * @property sum Стоимость.
 * @property count Количество.
 */
data class ApiOrdersTotals(
    @SerializedName("sum")
    val sum: Double? = null,
    @SerializedName("count")
    val count: Long? = null
)
