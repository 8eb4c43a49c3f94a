/*
 * Stand-in for the shop's REST backend (the real server can't be had): the loyalty screens' endpoints
 * (LoyaltyApiService under loyalty/v1.1), on the programme each user chose (HomeRoutes) and the caller's session.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object LoyaltyRoutes {
    fun answer(c: Call): Any? = when ("${c.method} ${c.path.removePrefix("/")}") {
        // The card goes with the programme it belongs to: the user chooses again.
        "DELETE loyalty/v1.1/card" -> { HomeRoutes.programs.remove(userOf(c)); null }
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    private fun userOf(c: Call) = c.requireSession().userId ?: throw Failure(403, "Пользователь не авторизован")
}
