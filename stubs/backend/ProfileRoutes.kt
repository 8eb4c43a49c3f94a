/*
 * Stand-in for the shop's REST backend (the real server can't be had): the profile part's endpoints,
 * answered from BackendData's one user and the caller's session.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ProfileRoutes {
    /** The profile part's paths under user/v1.1; null when the path is none of them. */
    fun answer(c: Call, s: BackendState): Any? = when ("${c.method} ${c.path.removePrefix("/")}") {
        "POST user/v1.1/login/check" -> checkLogin(c)
        "POST user/v1.1/register" -> SignIn.register(c, s)
        "POST user/v1.1/logout" -> { c.requireSession().userId = null; null }
        "POST user/v1.1/restore/password" -> {
            val email = c.body?.get("email")?.asString?.trim() ?: throw Failure(400, "email is required")
            if (!email.equals(s.profileEdits["email"] as? String ?: BackendData.user.email, ignoreCase = true))
                throw Failure(404, "Пользователь с такой почтой не найден")
            null
        }
        "PUT user/v1.1/profile" -> updateProfile(c, s)
        "DELETE user/v1.1/profile" -> {
            signedIn(c)
            // The account goes with its reason: the session forgets the user, who can't sign in again.
            s.profileEdits["deleted"] = c.body?.get("comment")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            c.requireSession().userId = null
            null
        }
        "PUT user/v1.1/subscriptions/mobile-push" -> {
            signedIn(c)
            s.profileEdits["allow_mobile_push"] = c.body?.get("allow_mobile_push")?.asBoolean ?: throw Failure(400, "allow_mobile_push is required")
            null
        }
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    private fun signedIn(c: Call) {
        if (c.requireSession().userId != BackendData.user.id) throw Failure(403, "Пользователь не авторизован")
    }

    /**
     * Saves the signed-in user's names, email and login and answers the profile as it now is. The phone
     * stays the user's: another number is refused (it changes through an SMS code).
     */
    private fun updateProfile(c: Call, s: BackendState): Any {
        signedIn(c)
        fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
        val firstName = field("first_name")?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "Укажите имя")
        val email = field("email")?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }
            ?: throw Failure(400, "Неверный адрес электронной почты")
        val phone = field("phone")?.filter { it.isDigit() }
        if (!phone.isNullOrEmpty() && phone != BackendData.user.phone) throw Failure(400, "Новый телефон подтверждается кодом из СМС")
        s.profileEdits["first_name"] = firstName
        s.profileEdits["email"] = email
        field("last_name")?.let { s.profileEdits["last_name"] = it }
        field("login")?.takeIf { it.isNotEmpty() }?.let { s.profileEdits["login"] = it }
        field("password")?.let { password ->
            if (password.length < 6 || password != field("password_confirm")) throw Failure(400, "Пароли не совпадают")
            s.profileEdits["password"] = password
        }
        return mapOf("profile" to SignIn.profileJson(s))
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
