/*
 * Stand-in for the shop's REST backend (the real server can't be had): a small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver, Gson for JSON) that answers the endpoints the app's
 * Retrofit interfaces call, from the data set in BackendData. It keeps what persists between calls
 * (sessions, cart, search history) and computes each answer from the request. Start it with
 * BackendStandIn.start(), which returns the base URL to store as the app's endpoint setting. The photos are
 * served over https (the app forces its image links to https) by a second server with a self-signed
 * certificate for 127.0.0.1, made at the start, which this JVM then trusts.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.x509.X509V3CertificateGenerator
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.security.auth.x500.X500Principal

object BackendStandIn {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private var secure: HttpsServer? = null
    /** What the server holds; a fresh one forgets every session, cart, order and edit. */
    @Volatile
    var state = BackendState()
    /** Exchanges being answered now; a test's device waits for them, as a user waits for a screen to load. */
    val busy = AtomicInteger()

    /** The base URL ("http://127.0.0.1:port/") of the running server; starts it on first call. */
    @Synchronized
    fun start(): String {
        // A connection that sends no request within 2 s is closed: the app asks for the site's files over
        // https, which this plain server can't answer, and its image loader would wait for ever
        System.setProperty("sun.net.httpserver.maxReqTime", "2")
        if (secure == null) secure = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.httpsConfigurator = HttpsConfigurator(sslContext())
            serve(it)
        }
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            serve(it)
            server = it
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    private fun serve(server: HttpServer) {
        server.createContext("/") { exchange ->
            busy.incrementAndGet()
            try { handle(exchange) } finally { busy.decrementAndGet() }
        }
        // One thread per exchange (a connection that sends nothing must not hold up the others); answers one at a time.
        server.executor = Executors.newCachedThreadPool { task -> Thread(task).apply { isDaemon = true } }
        server.start()
    }

    /**
     * The https server's key and a self-signed certificate for 127.0.0.1; the certificate becomes this JVM's trust
     * store (`javax.net.ssl.trustStore`), from which the app's clients, as the device's, take their trust.
     */
    private fun sslContext(): SSLContext {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Principal("CN=127.0.0.1")
        @Suppress("DEPRECATION")
        val certificate = X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.ONE); setIssuerDN(name); setSubjectDN(name); setPublicKey(pair.public)
            setNotBefore(Date(0)); setNotAfter(Date(4_102_444_800_000)); setSignatureAlgorithm("SHA256withRSA")
            addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
        }.generate(pair.private)
        val password = "stand-in".toCharArray()
        val trust = File.createTempFile("stand-in", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("stand-in", certificate) }.store(trust.outputStream(), password)
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", String(password))
        val keys = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("stand-in", pair.private, password, arrayOf(certificate)) }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(managers, null, null) }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets every session, as the server does when they are revoked; later calls with them get 401. */
    fun revokeSessions() = state.sessions.clear()

    /** Thrown by a handler for an error answer. */
    class Failure(val httpCode: Int, message: String) : Exception(message)

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject?, val session: Session?, val base: String, val text: String = "") {
        fun q(name: String) = query[name]
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
        fun requireSession() = session ?: throw Failure(401, "Сессия не найдена")
        /** Where the photos are: the https server's `images/`. */
        val images get() = "https://127.0.0.1:${secure!!.address.port}/images/"
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trimStart('/')
            if (path.startsWith("images/")) return send(exchange, 200, Images.png(path.removePrefix("images/")), "image/png")
            if (path.startsWith("upload/")) return SiteFilesRoutes.file(path)?.let { (bytes, type) -> send(exchange, 200, bytes, type) }
                ?: send(exchange, 404, ByteArray(0), "text/plain")
            // the bank's payment page, opened by the app's web view (no session)
            if (path.startsWith("pay/")) return synchronized(state) { Orders.paymentPage(path, state) }.let { (page, next) ->
                next?.let { exchange.responseHeaders.add("Location", it) }
                send(exchange, if (next == null) 200 else 302, page.toByteArray(), "text/html; charset=utf-8")
            }
            // the chat bot's socket: this server can't upgrade a connection, the bot stand-in's can
            if (path == "ws") {
                exchange.responseHeaders.add("Location", "${BotSocketStandIn.url()}?${exchange.requestURI.rawQuery}")
                return send(exchange, 307, ByteArray(0), "text/plain")
            }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() }
            val session = sessionOf(exchange)
            val base = "http://${exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"}/"
            val call = Call(exchange.requestMethod, path, query, body, session, base, text)
            // an order's document (print form) is a file, not the JSON envelope
            if (Orders.printForm.matches(path)) return synchronized(state) { Orders.printForm(call, state) }.let { (name, bytes) ->
                exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"$name\"")
                send(exchange, 200, bytes, "application/pdf")
            }
            val open = path.startsWith("session/") || OldStartRoutes.open.matches(path)
            val data = if (!open && session == null) throw Failure(401, "Unauthorized") else synchronized(state) { Routes.answer(call, state) }
            if (path.startsWith("widgets/")) return sendJson(exchange, 200, data ?: emptyList<Any>())
            if (ReviewSubmissionRoutes.isSubmission(path)) return sendJson(exchange, 200, data ?: emptyMap<String, Any>())
            sendJson(exchange, 200, mapOf("state" to mapOf("code" to 200, "title" to "OK"), "success" to true, "data" to data))
        } catch (e: Failure) {
            sendJson(exchange, e.httpCode, error(e.httpCode, e.message))
        } catch (e: Exception) {
            sendJson(exchange, 500, error(500, e.toString()))
        }
    }

    private fun error(code: Int, message: String?) = mapOf(
        "state" to mapOf("code" to code, "title" to message), "success" to false,
        "status" to "error", "error" to message, "errorI18n" to message, "data" to null
    )

    /**
     * The session the request names; a token, when sent, must be the session's current one. The old API's client
     * names it by its token alone (`Auth-Token`).
     */
    private fun sessionOf(exchange: HttpExchange): Session? {
        val id = exchange.requestHeaders.getFirst("pet-session-id")?.toLongOrNull()
            ?: return exchange.requestHeaders.getFirst("Auth-Token")?.let { token -> state.sessions.values.firstOrNull { it.token == token } }
        val session = state.sessions[id] ?: return null
        val token = exchange.requestHeaders.getFirst("pet-auth-token")
        return session.takeIf { token.isNullOrBlank() || token == it.token }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val key = URLDecoder.decode(part.substringBefore('='), "UTF-8")
            key to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
        }

    private fun sendJson(exchange: HttpExchange, code: Int, payload: Any) =
        send(exchange, code, gson.toJson(payload).toByteArray(), "application/json; charset=utf-8")

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The nonce the app sends with session calls: md5 of the sorted digits of [time] and their sum. */
    fun nonceOf(time: Long): String {
        val digits = time.toString().map { it.toString() }.sorted()
        val text = (digits + digits.sumOf { it.toInt() }.toString()).joinToString("|")
        val md5 = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return BigInteger(1, md5).toString(16).padStart(32, '0')
    }

    internal fun newToken() = UUID.randomUUID().toString()
}

class Session(val id: Long, var token: String, var refreshToken: String) {
    var userId: Long? = null
    /** Product code -> quantity, in the order added. */
    val cart = LinkedHashMap<Long, Double>()
    val selected = HashSet<Long>()
    /** Kits put into the cart: the code of the kit's product -> kits. */
    val kits = HashMap<Long, Double>()
    val searchHistory = ArrayList<String>()
    /** Product codes opened, the latest last. */
    val viewed = ArrayList<Long>()
    val favoriteProducts = LinkedHashSet<Long>()
    val favoriteSections = LinkedHashSet<Long>()
    val compared = LinkedHashSet<Long>()
    val estimates = LinkedHashMap<Long, StoredEstimate>()
    /** The groups of estimates (the old API's), by id. */
    val estimateGroups = LinkedHashMap<Long, StoredEstimateGroup>()
    var productsSort: String? = null
    /** Cart part: the guid of the company the user chose for the cart (the section setting's contractor). */
    var contractorGuid: String? = null
    /** Profile part: the city the cart was last moved to (`cart/v2/relocate`), null while it never moved. */
    var cartCity: String? = null
}

class BackendState {
    val sessions = ConcurrentHashMap<Long, Session>()
    /** Orders placed, by their owner (a user, or a session while nobody is signed in). */
    val orders = ConcurrentHashMap<String, MutableList<PlacedOrder>>()
    /** Profile part: the user's profile fields as the user last saved them (request field name -> value). */
    val profileEdits = ConcurrentHashMap<String, Any>()
    /** Profile part: the other users' of BackendData.users saved fields, by id. */
    val otherEdits = ConcurrentHashMap<Long, ConcurrentHashMap<String, Any>>()
    fun editsOf(id: Long) = if (id == BackendData.user.id) profileEdits else otherEdits.getOrPut(id) { ConcurrentHashMap() }
    /** Profile part: the users that signed up, by id. */
    val registered = ConcurrentHashMap<Long, User>()
    /** Profile part: each user's contact persons (id -> name, phone, email), the last saved first. */
    val contacts = ConcurrentHashMap<Long, java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, Any?>>>()
    /** Favs part: the call requests received (phone, name, interval), in order. */
    val callbacks = java.util.concurrent.CopyOnWriteArrayList<Map<String, String?>>()
    /** Cart part: the user's companies (contractors), guids of `CartRoutes.legalEntities`. */
    val contractors = java.util.concurrent.CopyOnWriteArrayList(listOf("c-1", "c-2"))
    /** Loyalty part: the coupons each user bought (active until their date). */
    val coupons = ConcurrentHashMap<Long, MutableList<Map<String, Any>>>()
    /** Loyalty part: the coupons whose code was sent again by SMS (their reminders), by id, in order. */
    val reminded = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** Loyalty part: the club card number each user typed, and whether its PIN confirmed it. */
    val cards = ConcurrentHashMap<Long, Pair<String, Boolean>>()
    /** Loyalty part: the club cards activated, by number: their holders' data as the form sent it. */
    val activatedCards = ConcurrentHashMap<String, Map<String, String>>()
    /** Delivery part: each user's foremen, who receive orders on site (id -> name, phone, email), the last saved first. */
    val foremen = ConcurrentHashMap<Long, java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, Any?>>>()
    /** The error reports received (guestbook/v1/feedback's form fields and attachment names), in order. */
    val feedback = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
    private var nextSessionId = 1000L
    private var orderCount = 0

    @Synchronized
    fun nextOrderNumber() = ++orderCount

    @Synchronized
    fun newSession(): Session = Session(nextSessionId++, BackendStandIn.newToken(), BackendStandIn.newToken()).also { sessions[it.id] = it }
}
