/*
 * Groups promos, orders, an authorization flag and a user.
 */
package ru.cynetro.petrovich.data.model

import ru.cynetro.petrovich.data.model.promo.Promos
import ru.cynetro.petrovich.data.model.user.User

data class MainListData constructor(
    private val _promos: List<Promos>?,
    private val _actualOrders: List<Order>?,
    val isUserAuthorized: Boolean,
    val user: User?
) {
    /**
     * Computed on each access; a null _promos yields a new empty list.
     */
    val promos: List<Promos>
        get() = _promos ?: listOf()
    val actualOrders: List<Order>
        get() = _actualOrders ?: listOf()
}
