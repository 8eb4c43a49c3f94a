/*
 * Stand-in for the shop's REST backend (the real server can't be had): the product card's marketing
 * block. The card asks for it each time it opens a product, so these requests are the views: the
 * "you viewed" block lists the other products opened before in the session, the latest first.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object Marketing {
    fun products(c: Call, code: Long): Any {
        BackendData.product(code) ?: throw Failure(404, "Товар не найден")
        val history = c.requireSession().viewed
        val earlier = history.filter { it != code }.asReversed().mapNotNull { BackendData.product(it) }
        history.remove(code)
        history.add(code)
        return listOf(mapOf("id" to "recommendationsprosmotr", "title" to "Вы просматривали", "products" to earlier.map { Routes.productJson(c, it) }))
    }
}
