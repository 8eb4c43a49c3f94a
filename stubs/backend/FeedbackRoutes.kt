/*
 * Stand-in for the shop's REST backend (the real server can't be had): the profile's
 * guestbook/v1/feedback, the profile's error report, sent as a multipart/form-data form.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object FeedbackRoutes {
    /** Keeps the report: its text ("body", required), the optional name, phone and email, the attached files' names. */
    fun answer(c: Call, s: BackendState): Any? {
        val parts = formParts(c.text)
        fun field(name: String) = parts.firstOrNull { it.first == name && it.second == null }?.third?.trim()?.takeIf { it.isNotEmpty() }
        val body = field("body") ?: throw Failure(400, "Опишите ошибку")
        val phone = field("phone")
        if (phone != null && !phone.matches(Regex("\\d{11}"))) throw Failure(400, "Неверный номер телефона")
        val email = field("email")
        if (email != null && !email.contains('@')) throw Failure(400, "Неверный адрес почты")
        s.feedback.add(mapOf("body" to body, "name" to field("name"), "phone" to phone, "email" to email,
            "attachments" to parts.filter { it.first == "attachments[]" }.mapNotNull { it.second }))
        return null
    }

    /** A form's parts as (field name, file name or null, content); the boundary is the body's first line. */
    private fun formParts(text: String): List<Triple<String, String?, String>> {
        val boundary = text.lineSequence().firstOrNull()?.trim()?.takeIf { it.startsWith("--") }
            ?: throw Failure(400, "Ожидается multipart/form-data")
        return text.split(boundary).mapNotNull { part ->
            val (head, content) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Triple(name, Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), content.removeSuffix("\r\n"))
        }
    }
}
