/*
 * Stand-in for the shop's chat profile endpoint (WebimProfileApi, user/v1.1/profiles/webim): the
 * signed-in user's visitor fields that the app hands to the chat session, signed with their hash.
 */
package backend

import java.security.MessageDigest

object ChatRoutes {
    @Suppress("UNCHECKED_CAST")
    fun answer(c: BackendStandIn.Call, s: BackendState): Any {
        val profile = SignIn.profile(c, s) as Map<String, Any?>
        val fields = linkedMapOf(
            "display_name" to "${profile["username"]}", "email" to "${profile["email"]}", "id" to "${profile["userId"]}",
            "info" to "${profile["phone"]}", "login" to "${profile["login"]}"
        )
        // The visitor fields' hash, with the test chat's key when is_dev is asked
        val key = if (c.q("is_dev") == "true") "dev" else "prod"
        val digest = MessageDigest.getInstance("MD5").digest((fields.values.joinToString("") + key).toByteArray())
        return fields + ("crc" to digest.joinToString("") { "%02x".format(it) })
    }
}
