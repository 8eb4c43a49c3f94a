/*
 * Stand-in for the shop's REST backend (the real server can't be had): sign-in by phone and SMS
 * code, or by email or login and password, and sign-up. No SMS is sent; the first user of BackendData signs in with
 * its phone and its fixed code, each of its users with their email or login and password; a new phone signs up with that code.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object SignIn {
    private fun phone(c: Call) = c.body?.get("phone")?.asString?.filter { it.isDigit() } ?: throw Failure(400, "phone is required")

    private fun code(c: Call) = c.body?.get("code")?.asString ?: throw Failure(400, "code is required")

    /** A phone that is a user's (the one of BackendData or one registered here), or null. */
    fun userOf(phone: String, s: BackendState) = (s.registered.values + BackendData.user).firstOrNull { it.phone == phone }

    /**
     * Sign-in's code goes only to a user's phone; sign-up's (target reg) and a new phone's only to an
     * 11-digit number that is no user's yet. The code sent is the fixed one that validate accepts.
     */
    fun sendCode(c: Call, s: BackendState, target: String) {
        val phone = phone(c)
        if (target == "auth") { if (phone != BackendData.user.phone) throw Failure(404, "Пользователь с таким телефоном не найден") }
        else if (phone.length != 11 || userOf(phone, s) != null) throw Failure(400, "Этот номер телефона уже зарегистрирован")
    }

    fun validate(c: Call, s: BackendState, target: String): Any {
        val phoneValid = if (target == "auth") phone(c) == BackendData.user.phone else phone(c).length == 11 && userOf(phone(c), s) == null
        val codeValid = phoneValid && code(c) == BackendData.user.smsCode
        return mapOf(
            "phone" to mapOf("isValid" to phoneValid, "message" to if (phoneValid) null else "Неизвестный номер телефона"),
            "pincode" to mapOf("isValid" to codeValid, "message" to if (codeValid) null else "Неверный код")
        )
    }

    /** Sign-up: a new user from the request's name, email and phone, with the code sent to that phone; the session is theirs. */
    fun register(c: Call, s: BackendState): Any {
        fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val phone = field("phone").filter { it.isDigit() }
        if (phone.length != 11 || userOf(phone, s) != null) throw Failure(400, "Этот номер телефона уже зарегистрирован")
        if (field("pincode") != BackendData.user.smsCode) throw Failure(400, "Неверный код")
        if (field("first_name").isEmpty()) throw Failure(400, "Укажите имя")
        val user = User(BackendData.users.size + s.registered.size + 1L, phone, BackendData.user.smsCode, field("first_name"), "", field("email"), "")
        s.registered[user.id] = user
        c.requireSession().userId = user.id
        return mapOf("profile" to registeredJson(user))
    }

    /** Binds the session to the user when phone and code match, or email or login and password. */
    fun login(c: Call, s: BackendState): Any {
        val password = c.body?.get("password")?.asString
        val user = if (password != null) {
            val email = c.body?.get("email")?.asString
            val login = c.body?.get("login")?.asString
            BackendData.users.firstOrNull { user ->
                val edits = s.editsOf(user.id)
                val known = email?.equals(edits["email"] as? String ?: user.email, ignoreCase = true)
                    ?: (login == (edits["login"] ?: user.phone))
                known && password == (edits["password"] ?: user.password)
            } ?: throw Failure(400, "Неверный логин или пароль")
        } else if (phone(c) != BackendData.user.phone || code(c) != BackendData.user.smsCode) throw Failure(400, "Неверный код")
        else BackendData.user
        if (s.editsOf(user.id).containsKey("deleted")) throw Failure(404, "Аккаунт удалён")
        c.requireSession().userId = user.id
        return profileJson(s, user)
    }

    fun profile(c: Call, s: BackendState): Any {
        val id = c.requireSession().userId
        val user = BackendData.users.find { it.id == id }
            ?: return s.registered[id]?.let(::registeredJson) ?: throw Failure(403, "Пользователь не авторизован")
        return profileJson(s, user)
    }

    private fun registeredJson(u: User) = mapOf(
        "userId" to u.id, "login" to u.phone, "email" to u.email, "phone" to u.phone, "username" to u.firstName, "firstName" to u.firstName,
        "lastName" to u.lastName, "subscription" to mapOf("allowMobilePush" to true), "labels" to emptyList<String>(), "isAllowedB2b" to false, "hasContractors" to false
    )

    /** A user's profile, with the fields the user saved since (BackendState.editsOf). */
    fun profileJson(s: BackendState, user: User = BackendData.user) = user.let {
        val edits = s.editsOf(it.id)
        val firstName = edits["first_name"] ?: it.firstName
        val lastName = edits["last_name"] ?: it.lastName
        mapOf(
            "userId" to it.id, "login" to (edits["login"] ?: it.phone), "email" to (edits["email"] ?: it.email), "phone" to (edits["phone"] ?: it.phone),
            "username" to "$firstName $lastName", "firstName" to firstName, "lastName" to lastName,
            "subscription" to mapOf("allowMobilePush" to (edits["allow_mobile_push"] ?: true)),
            "labels" to emptyList<String>(), "isAllowedB2b" to false, "hasContractors" to false
        )
    }
}
