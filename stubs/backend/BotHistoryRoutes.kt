/*
 * Stand-in for the old API's chat bot history (v2/chat/messages, latest and latest-timestamp): the
 * messages that the signed-in token's sockets exchanged with the bot stand-in (BotSocketStandIn),
 * by their timestamps.
 */
package backend

object BotHistoryRoutes {
    fun answer(c: BackendStandIn.Call, name: String): Any {
        val all = BotSocketStandIn.exchanged[c.requireSession().token].orEmpty()
        val latest = all.maxOfOrNull { it["timestamp"] as Long } ?: 0L
        val since = c.q("timestamp")?.toLongOrNull() ?: 0L
        return when (name) {
            "latest-timestamp" -> mapOf("latestTimestamp" to latest)
            "latest" -> mapOf("messages" to all.filter { (it["timestamp"] as Long) > since }, "latestTimestamp" to latest)
            // the page of messages up to the timestamp, the newest [limit]
            else -> mapOf("messages" to all.filter { (it["timestamp"] as Long) <= since }.takeLast(c.int("limit", 20)))
        }
    }
}
