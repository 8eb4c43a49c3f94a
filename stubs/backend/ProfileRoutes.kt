/*
 * Stand-in for the shop's REST backend (the real server can't be had): the profile part's endpoints,
 * answered from BackendData's one user and the caller's session.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ProfileRoutes {
    /** The profile part's paths under user/v1.1; null when the path is none of them. */
    fun answer(c: Call): Any? = when ("${c.method} ${c.path.removePrefix("/")}") {
        "POST user/v1.1/login/check" -> checkLogin(c)
        "POST user/v1.1/logout" -> { c.requireSession().userId = null; null }
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    /** Whether a phone, email or login belongs to a user, and which kind it is. */
    private fun checkLogin(c: Call): Any {
        val type = c.body?.get("type")?.asString ?: throw Failure(400, "type is required")
        val login = c.body?.get("login")?.asString ?: throw Failure(400, "login is required")
        val user = BackendData.user
        val used = when (type) {
            "phone" -> login.filter { it.isDigit() } == user.phone
            "email" -> login.equals(user.email, ignoreCase = true)
            else -> login == user.phone
        }
        return mapOf("isUsed" to used, "type" to type)
    }
}
