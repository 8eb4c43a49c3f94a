/*
 * Stand-in for the shop's REST backend (the real server can't be had): the profile's endpoints,
 * answered from BackendData's users and the caller's session.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ProfileRoutes {
    /** The profile's paths under user/v1.1; null when the path is none of them. */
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
        else -> if (c.path.removePrefix("/").startsWith("user/v1.1/contacts")) contacts(c, s)
            else if (c.path.contains("cart/v2/relocate/")) relocate(c)
            else if (c.method == "DELETE" && c.path.contains("user/v1.1/contractors/")) {
                signedIn(c)
                // The company leaves the user's companies; the register keeps it, to be added again by its INN.
                if (!s.contractors.remove(c.path.substringAfterLast('/'))) throw Failure(404, "Компания не найдена")
                null
            } else throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    /**
     * Moves the session's cart to the destination city, a city of BackendData: `rewrite` puts it in place of that
     * city's cart, `merge` adds it to that one; the stand-in keeps one cart per session, so both move its items.
     */
    private fun relocate(c: Call): Any? {
        val action = c.path.substringAfterLast('/')
        if (action != "rewrite" && action != "merge") throw Failure(400, "Нет такого действия: $action")
        val city = BackendData.cities.find { it.code == c.q("destination_code") } ?: throw Failure(404, "Город не найден")
        c.requireSession().cartCity = city.code
        return null
    }

    private fun signedIn(c: Call) {
        if (c.requireSession().userId != BackendData.user.id) throw Failure(403, "Пользователь не авторизован")
    }

    /**
     * Saves the signed-in user's names, email and login and answers the profile as it now is. Another
     * phone is taken only with the SMS code sent to it.
     */
    private fun updateProfile(c: Call, s: BackendState): Any {
        val user = BackendData.users.find { it.id == c.requireSession().userId } ?: throw Failure(403, "Пользователь не авторизован")
        val edits = s.editsOf(user.id)
        fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
        val firstName = field("first_name")?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "Укажите имя")
        val email = field("email")?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }
            ?: throw Failure(400, "Неверный адрес электронной почты")
        savePhone(s, user, field("phone"), field("pincode"))
        edits["first_name"] = firstName
        edits["email"] = email
        field("last_name")?.let { edits["last_name"] = it }
        field("login")?.takeIf { it.isNotEmpty() }?.let { edits["login"] = it }
        field("password")?.let { password ->
            if (password.length < 6 || password != field("password_confirm")) throw Failure(400, "Пароли не совпадают")
            edits["password"] = password
        }
        return mapOf("profile" to SignIn.profileJson(s, user))
    }

    /** A new phone is the user's once the code sent to it comes along, and it is no other user's. */
    private fun savePhone(s: BackendState, user: User, field: String?, pincode: String?) {
        val phone = field?.filter { it.isDigit() }
        val current = s.editsOf(user.id)["phone"] ?: user.phone
        if (!phone.isNullOrEmpty() && phone != current) {
            if (pincode != BackendData.user.smsCode) throw Failure(400, "Новый телефон подтверждается кодом из СМС")
            if (SignIn.userOf(phone, s) != null) throw Failure(400, "Этот номер телефона уже зарегистрирован")
            s.editsOf(user.id)["phone"] = phone
        }
    }

    /**
     * The old API's user update (`PATCH v5/user`, the old phone change's save): the phone taken with its code as
     * the profile's update takes it; answers the user in the old API's model.
     */
    fun updateUser(c: Call, s: BackendState): Any {
        signedIn(c)
        fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
        savePhone(s, BackendData.user, field("phone"), field("pincode"))
        return mapOf("user" to SignIn.profileJson(s) + mapOf("id" to BackendData.user.id, "type" to "fiz"))
    }

    /**
     * The signed-in user's contact persons: the list (searched by term, paged by offset and limit), the last ones,
     * a new one, a changed one (each moves to the front), a deleted one.
     */
    private fun contacts(c: Call, s: BackendState): Any? {
        val user = c.requireSession().userId ?: throw Failure(403, "Пользователь не авторизован")
        val list = s.contacts.getOrPut(user) { java.util.concurrent.CopyOnWriteArrayList() }
        val id = c.path.substringAfter("contacts", "").removePrefix("/")
        fun saved(contact: MutableMap<String, Any?>): Any {
            fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
            contact["name"] = field("name")?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "Укажите имя контакта")
            contact["phone"] = field("phone")?.filter { it.isDigit() }?.takeIf { it.length == 11 } ?: throw Failure(400, "Неверный номер телефона")
            contact["email"] = field("email")?.takeIf { it.isNotEmpty() }
            list.remove(contact)
            list.add(0, contact)
            return mapOf("contact" to contact)
        }
        return when (c.method) {
            "GET" -> {
                val term = c.q("term")?.lowercase()
                val found = if (id == "last") list.take(3) else list.filter { contact -> term.isNullOrBlank() || contact.values.any { it.toString().lowercase().contains(term) } }
                val offset = c.int("offset", 0)
                val limit = c.int("limit", found.size.coerceAtLeast(1))
                mapOf("contacts" to found.drop(offset).take(limit), "pagination" to Routes.pagination(found.size, limit, offset))
            }
            "POST" -> saved(mutableMapOf("id" to (list.maxOfOrNull { it["id"] as Long } ?: 0L) + 1))
            "PUT" -> saved(list.firstOrNull { it["id"] == id.toLongOrNull() } ?: throw Failure(404, "Контакт не найден"))
            else -> { if (!list.removeIf { it["id"] == id.toLongOrNull() }) throw Failure(404, "Контакт не найден"); null }
        }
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
