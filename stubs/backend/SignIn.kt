/*
 * Stand-in for the shop's REST backend (the real server can't be had): sign-in by phone and SMS
 * code, or by email or login and password. No SMS is sent; the one user of BackendData signs in with
 * its phone and its fixed code, or its email or login and its password.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object SignIn {
    private fun phone(c: Call) = c.body?.get("phone")?.asString?.filter { it.isDigit() } ?: throw Failure(400, "phone is required")

    private fun code(c: Call) = c.body?.get("code")?.asString ?: throw Failure(400, "code is required")

    /** Only the known user's phone gets a code; any other number is refused as unknown. */
    fun sendCode(c: Call) {
        if (phone(c) != BackendData.user.phone) throw Failure(404, "Пользователь с таким телефоном не найден")
    }

    fun validate(c: Call): Any {
        val phoneValid = phone(c) == BackendData.user.phone
        val codeValid = phoneValid && code(c) == BackendData.user.smsCode
        return mapOf(
            "phone" to mapOf("isValid" to phoneValid, "message" to if (phoneValid) null else "Неизвестный номер телефона"),
            "pincode" to mapOf("isValid" to codeValid, "message" to if (codeValid) null else "Неверный код")
        )
    }

    /** Binds the session to the user when phone and code match, or email or login and password. */
    fun login(c: Call, s: BackendState): Any {
        if (s.profileEdits.containsKey("deleted")) throw Failure(404, "Аккаунт удалён")
        val password = c.body?.get("password")?.asString
        if (password != null) {
            val user = BackendData.user
            val email = c.body?.get("email")?.asString
            val login = c.body?.get("login")?.asString
            val known = email?.equals(s.profileEdits["email"] as? String ?: user.email, ignoreCase = true)
                ?: (login == (s.profileEdits["login"] ?: user.phone))
            if (!known || password != (s.profileEdits["password"] ?: user.password)) throw Failure(400, "Неверный логин или пароль")
        } else if (phone(c) != BackendData.user.phone || code(c) != BackendData.user.smsCode) throw Failure(400, "Неверный код")
        c.requireSession().userId = BackendData.user.id
        return profileJson(s)
    }

    fun profile(c: Call, s: BackendState): Any {
        if (c.requireSession().userId != BackendData.user.id) throw Failure(403, "Пользователь не авторизован")
        return profileJson(s)
    }

    /** The user's profile, with the fields the user saved since (BackendState.profileEdits). */
    fun profileJson(s: BackendState) = BackendData.user.let {
        val edits = s.profileEdits
        val firstName = edits["first_name"] ?: it.firstName
        val lastName = edits["last_name"] ?: it.lastName
        mapOf(
            "userId" to it.id, "login" to (edits["login"] ?: it.phone), "email" to (edits["email"] ?: it.email), "phone" to it.phone,
            "username" to "$firstName $lastName", "firstName" to firstName, "lastName" to lastName,
            "subscription" to mapOf("allowMobilePush" to (edits["allow_mobile_push"] ?: true)),
            "labels" to emptyList<String>(), "isAllowedB2b" to false, "hasContractors" to false
        )
    }
}
