/*
 * Stand-in for the chat bot's server (the real one can't be had; a bot's brain is not rebuilt): a
 * WebSocket at /ws on loopback, on OkHttp's MockWebServer, which can upgrade a connection (the REST
 * stand-in, whose JDK server can't, redirects the app's /ws there). A socket whose token is not a
 * stand-in session's is refused with 410. Each message the app sends comes back under its guid,
 * as sent, followed by the bot's message acknowledging what it got. What a token's sockets
 * exchanged is kept for the old API's chat history endpoints (BotHistoryRoutes).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object BotSocketStandIn {
    private val gson = Gson()
    private var server: MockWebServer? = null
    private var lastTimestamp = 0L
    /** The messages each token's sockets exchanged, oldest first, in the fields of the app's BotMessage. */
    val exchanged = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()

    /** The socket's URL ("http://127.0.0.1:port/ws"); starts the server on first call. */
    @Synchronized
    fun url(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = accept(request.requestUrl?.queryParameter("token"))
            }
            it.start(InetAddress.getLoopbackAddress(), 0)
            server = it
        }
        return running.url("/ws").toString()
    }

    private fun accept(token: String?): MockResponse {
        if (token == null || BackendStandIn.state.sessions.values.none { it.token == token }) return MockResponse().setResponseCode(410)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val sent = gson.fromJson(text, JsonObject::class.java)
                val guid = sent.get("guid")?.takeIf { !it.isJsonNull }?.asString ?: return // a service message: no answer
                val got = sent.get("text")?.takeIf { !it.isJsonNull }?.asString ?: sent.get("actionId").asString
                val answer = listOf(message(guid, got, false), message(UUID.randomUUID().toString(), "Получил: $got", true))
                exchanged.getOrPut(token) { CopyOnWriteArrayList() }.addAll(answer)
                webSocket.send(gson.toJson(answer))
            }
        })
    }

    /** A bot message stamped now, each later than the one before. */
    @Synchronized
    private fun message(guid: String, text: String, bot: Boolean): Map<String, Any?> {
        lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
        return mapOf("guid" to guid, "text" to text, "bot" to bot, "type" to 999, "timestamp" to lastTimestamp)
    }
}
