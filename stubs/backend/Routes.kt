/*
 * Stand-in for the shop's REST backend (the real server can't be had): the endpoints it answers and
 * the JSON each one computes, in the field names of the app's Api* models.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object Routes {
    private class Route(val method: String, val pattern: Regex, val answer: (Call, BackendState, List<String>) -> Any?)

    private val routes = listOf(
        Route("POST", Regex("session/v2\\.1/init/mobile")) { c, s, _ -> initSession(c, s) },
        Route("POST", Regex("session/v2\\.1/refresh/token")) { c, s, _ -> refreshSession(c, s) },
        Route("GET", Regex("settings/v1/mobile")) { _, _, _ -> mapOf("payload" to mapOf("catalog" to BackendData.catalogTexts)) },
        Route("GET", Regex("eltatra/v1\\.1/cities")) { _, _, _ ->
            val (common, regional) = BackendData.cities.partition { it.code == "spb" || it.code == "msk" }
            mapOf("commonCities" to common.map(::cityJson), "regionalCities" to regional.map(::cityJson))
        },
        Route("GET", Regex("eltatra/v1\\.1/cities/([^/]+)")) { _, _, g ->
            cityShortJson(BackendData.city(g[0]) ?: throw Failure(404, "Город не найден"))
        },
        Route("GET", Regex("catalog/v4/sections/top")) { _, _, _ ->
            val top = BackendData.sections.filter { it.parent == null }
            mapOf("sections" to top.map { shortSectionJson(it) }, "pagination" to pagination(top.size, top.size, 0))
        },
        Route("GET", Regex("catalog/v4/sections/(\\d+)/products")) { c, _, g -> sectionProducts(c, g[0].toLong()) },
        Route("GET", Regex("catalog/v4/products/(\\d+)")) { c, _, g -> productDetails(c, g[0].toLong()) },
        Route("GET", Regex("/?(catalog/v4/products/barcode|order/v1/navigation)/.*")) { c, s, _ -> ScanRoutes.answer(c, s) },
        Route("POST", Regex("widgets/v2/batch/([^/]+)")) { c, _, _ -> Widgets.batch(c) },
        Route("POST", Regex("reviews/([^/]+)/votes")) { c, _, g -> ReviewVotesRoutes.vote(c, g[0]) },
        Route("POST", Regex("photos")) { _, _, _ -> ReviewSubmissionRoutes.uploadPhoto() },
        Route("POST", Regex("reviews")) { c, _, _ -> ReviewSubmissionRoutes.createReview(c) },
        Route("POST", Regex("messages")) { c, _, _ -> ReviewSubmissionRoutes.createQuestion(c) },
        Route("GET", Regex("catalog/v4/products/(\\d+)/analogue")) { c, _, g ->
            val p = BackendData.product(g[0].toLong()) ?: throw Failure(404, "Товар не найден")
            mapOf("products" to analogues(p).map { productJson(c, it) })
        },
        Route("GET", Regex("catalog/v4/products/(\\d+)/assoc(?:/(\\d+))?")) { c, _, g ->
            val p = BackendData.product(g[0].toLong()) ?: throw Failure(404, "Товар не найден")
            mapOf("products" to BackendData.products.filter { it.brand == p.brand && it.section != p.section }.map { productJson(c, it) })
        },
        Route("GET", Regex("catalog/v4/products/(\\d+)/kits")) { c, _, g -> KitRoutes.kits(c, g[0].toLong()) },
        Route("GET", Regex("catalog/v4/marketing/products/(\\d+)")) { c, _, g -> Marketing.products(c, g[0].toLong()) },
        Route("POST", Regex("order/v1\\.1/payment/actions")) { c, _, _ -> ProductRoutes.paymentTerms(c) },
        Route("GET", Regex("catalog/v4/brands/([^/]+)(?:/sections/(\\d+))?")) { c, _, g -> brandProducts(c, g[0], g.getOrNull(1)?.toLong()) },
        Route("GET", Regex("catalog/v4/promos/top")) { c, _, _ -> mapOf("promos" to BackendData.promos.map { promoJson(c, it) }) },
        Route("GET", Regex("catalog/v4/search-d/suggests")) { c, _, _ -> suggests(c) },
        Route("DELETE", Regex("catalog/v4/search-d/suggests/history")) { c, _, _ -> c.requireSession().searchHistory.clear(); null },
        Route("DELETE", Regex("catalog/v4/search-d/suggests/history/item")) { c, _, _ ->
            c.requireSession().searchHistory.remove(c.q("q")); null
        },
        Route("GET", Regex("catalog/v4/search-d(?:/(\\d+))?")) { c, _, g -> search(c, g.getOrNull(0)?.toLongOrNull()) },
        Route("GET", Regex("eltatra/v1\\.1/location/city")) { c, _, _ -> cityShortJson(nearestCity(c)) },
        Route("GET|POST", Regex("eltatra/v1\\.1/components|call-order/v1\\.1/callbacks(?:/intervals)?")) { c, s, _ -> ServicesRoutes.answer(c, s) },
        Route("GET", Regex("eltatra/v1\\.1/contacts")) { c, _, _ -> PickupRoutes.contacts(c) },
        Route("POST", Regex("guestbook/v1/feedback")) { c, s, _ -> FeedbackRoutes.answer(c, s) },
        Route("POST", Regex("user/v1\\.1/pincode/([^/]+)")) { c, s, g -> SignIn.sendCode(c, s, g[0]); null },
        Route("POST", Regex("user/v1\\.1/pincode/validate/([^/]+)")) { c, s, g -> SignIn.validate(c, s, g[0]) },
        // the old API's phone change (PhoneEditPresenter, PinEntryPresenter): its code sent as the edit-phone target's, the phone saved
        Route("POST", Regex("v2/pincode/edit-phone")) { c, s, _ -> SignIn.sendCode(c, s, "edit-phone"); null },
        Route("PATCH", Regex("v5/user")) { c, s, _ -> ProfileRoutes.updateUser(c, s) },
        Route("POST", Regex("user/v1\\.1/login")) { c, s, _ -> mapOf("profile" to SignIn.login(c, s)) },
        Route("GET", Regex("user/v1\\.1/profile")) { c, s, _ -> mapOf("profile" to SignIn.profile(c, s)) },
        Route("GET", Regex("user/v1\\.1/profiles/webim")) { c, s, _ -> ChatRoutes.answer(c, s) },
        Route("GET", Regex("v2/chat/(messages|latest|latest-timestamp)")) { c, _, g -> BotHistoryRoutes.answer(c, g[0]) },
        Route("GET", Regex("v2/categories(?:/\\d+/subcategories)?|v4/categories/\\d+|v4/products/\\d+(?:/kits)?")) { c, _, _ -> OldCatalogRoutes.answer(c) },
        Route("GET", OldStartRoutes.open) { c, _, g -> OldStartRoutes.answer(c, g[0]) },
        Route("GET|POST|PATCH|DELETE", Regex("v3/cart(?:/full)?|v4/cart/(?:full|products)")) { c, _, _ -> OldCartRoutes.answer(c) },
        Route("GET", Regex("v2/orders/(?:list|search|[^/]+/[^/]+)")) { c, s, _ -> OldOrdersRoutes.answer(c, s) },
        Route("GET", Regex("v2/estimates/(list|groups/\\d+|\\d+)")) { c, _, g -> OldEstimatesRoutes.answer(c, g[0]) },
        Route("GET", Regex("catalog/v4/user/([^/]+)")) { c, _, _ -> settingsJson(c.requireSession()) },
        Route("POST", Regex("catalog/v4/user/settings/([^/]+)")) { c, _, _ ->
            c.body?.get("products_sort")?.takeIf { !it.isJsonNull }?.let { c.requireSession().productsSort = it.asString }
            c.body?.get("contractor_guid")?.takeIf { !it.isJsonNull }?.let { c.requireSession().contractorGuid = it.asString }
            null
        },
        Route("POST", Regex("/?catalog/v4/favorites/(products|sections)")) { c, _, g ->
            val code = c.body?.get("code")?.asLong ?: throw Failure(400, "code is required")
            (if (g[0] == "products") BackendData.product(code) else BackendData.section(code)) ?: throw Failure(404, "Не найдено")
            favorites(c, g[0]).add(code)
            null
        },
        Route("DELETE", Regex("/?catalog/v4/favorites/(products|sections)/(\\d+)")) { c, _, g ->
            if (!favorites(c, g[0]).remove(g[1].toLong())) throw Failure(404, "Нет в избранном")
            null
        },
        Route("GET", Regex("/?catalog/v4/favorites/products")) { c, _, _ ->
            val pool = BackendData.products.filter { it.code in c.requireSession().favoriteProducts }
            val sections = c.q("filter_section_codes")?.split('|')?.mapNotNull { it.toLongOrNull() }
            val (items, pagination) = page(c, filtered(c, pool.filter { sections == null || it.section in sections }))
            mapOf("products" to items.map { productJson(c, it) }, "sort" to sortJson(c), "pagination" to pagination,
                "filters" to filtersJson(c, pool), "filter_sections" to pool.mapNotNull { BackendData.section(it.section) }.distinct()
                    .map { shortSectionJson(it) + mapOf("breadcrumbs" to breadcrumbs(it), "checked" to (sections?.contains(it.code) == true)) })
        },
        Route("GET", Regex("/?catalog/v4/favorites/sections")) { c, _, _ ->
            val list = BackendData.sections.filter { it.code in c.requireSession().favoriteSections }
            mapOf("sections" to list.map(::shortSectionJson), "pagination" to pagination(list.size, c.int("limit", 20), c.int("offset", 0)))
        },
        // home tab (HomeRoutes, PromoRoutes)
        Route("GET", Regex("catalog/v4/promos/(\\d+)/sections/(\\d+)")) { c, _, g -> PromoRoutes.section(c, g[0].toLong(), g[1].toLong()) },
        Route("GET", Regex("catalog/v4/promos/(\\d+)/gifts/(\\d+)")) { c, _, g -> PromoRoutes.gift(c, g[0].toLong(), g[1].toLong()) },
        Route("GET", Regex("catalog/v4/promos/(\\d+)")) { c, _, g -> PromoRoutes.promo(c, g[0].toLong()) },
        Route("GET", Regex("catalog/v4/promos")) { c, _, _ -> PromoRoutes.promos(c) },
        Route("GET", Regex("bff/mapp/main-page/v1/dashboard")) { c, _, _ -> HomeRoutes.dashboard(c, ::productJson, ::promoJson) },
        Route("GET", Regex("loyalty/v1\\.1/card(?:/dashboard)?")) { c, s, _ -> HomeRoutes.loyalty(c, s) },
        Route("PUT", Regex("loyalty/v1\\.1/type")) { c, _, _ -> HomeRoutes.chooseLoyalty(c); null },
        Route("POST|PUT|DELETE", Regex("loyalty/v1\\.1/(?:card|ub/).*")) { c, s, _ -> LoyaltyRoutes.answer(c, s) },
        Route("POST", Regex("api/pet/v004/order/([^/]*)/([^/]+)/mobile/make")) { c, s, _ -> Orders.make(c, s, c.path.split('/')[4]) },
        Route("GET|POST|PUT|DELETE", Regex("/?(?:checkout/v2/delivery/price/rf|user/v1\\.1/dalrifen(?:/[^/]+)?)")) { c, s, _ -> DeliveryRoutes.answer(c, s) },
        Route("GET|POST", Regex("/?(eltatra/v1\\.1/addresses(?:/geocode)?|checkout/v2/delivery/map(?:/price)?)")) { c, _, _ -> CalculatorRoutes.answer(c) },
        Route("GET|POST", Regex("checkout/v2/.*")) { c, _, _ -> CheckoutRoutes.answer(c) },
        Route("GET", Regex("order/v1\\.1/orders")) { c, s, _ -> Orders.list(c, s, false) },
        Route("GET", Regex("order/v1\\.1/orders/in-progress")) { c, s, _ -> Orders.list(c, s, true) },
        Route("GET", Regex("order/v1\\.1/orders/number/([^/]+)/short")) { c, s, g -> Orders.short(c, s, g[0]) },
        Route("GET", Regex("order/v1\\.1/orders/(?:number/)?([^/]+)")) { c, s, g -> Orders.details(c, s, g[0]) },
        Route("POST", Regex("order/v1\\.1/orders/([^/]+)/cancel")) { c, s, g -> Orders.cancel(c, s, g[0]); null },
        Route("POST", Regex("order/v1\\.1/orders/([^/]+)/repeat")) { c, s, g -> Orders.repeat(c, s, g[0]); null },
        Route("GET", Regex("order/v1\\.1/cancel-reasons")) { _, _, _ -> Orders.cancelReasons() },
        Route("GET|POST", Regex("order/v1\\.1/(?:payment/[^/]+/(?:actions|url|qrc|refund)|qrc/payment/members)")) { c, s, _ -> Orders.payment(c, s) },
        Route("GET", Regex("cart/v2/items")) { c, _, _ -> cartJson(c) },
        Route("DELETE", Regex("cart/v2/items")) { c, _, _ -> c.requireSession().cart.clear(); null },
        Route("POST", Regex("cart/v2/products/([^/]+)")) { c, _, g ->
            addToCart(c.requireSession(), productOf(g[0]).code, quantity(c))
            cartJson(c)
        },
        Route("POST|PUT", Regex("cart/v2/kits/kit-(\\d+)")) { c, _, g -> KitRoutes.toCart(c, g[0].toLong()); null },
        Route("PUT", Regex("cart/v2/products/([^/]+)")) { c, _, g ->
            val product = productOf(g[0])
            val cart = c.requireSession().cart
            if (product.code !in cart) throw Failure(404, "Товара нет в корзине")
            cart[product.code] = quantity(c)
            null
        },
        Route("GET|POST|DELETE", Regex("/?(api/pet/v00[34]/estimate|catalog/v4/compare)/.*")) { c, _, _ -> DataRoutes.answer(c) },
        Route("GET|POST", Regex("/?cart/v2/(?:discounts|select|link|check/inn)|catalog/v4/products/list/guids|user/v1\\.1/contractors(?:/suggest/\\d+)?")) { c, s, _ -> CartRoutes.answer(c, s) },
        Route("GET|POST|PUT|DELETE", Regex("/?user/v1\\.1/(login/check|logout|register|restore/password|profile|subscriptions/mobile-push|contacts(?:/[^/]+)?|contractors/[^/]+)|/?cart/v2/relocate/[^/]+")) { c, s, _ -> ProfileRoutes.answer(c, s) },
        Route("DELETE", Regex("cart/v2/products/([^/]+)")) { c, _, g ->
            g[0].split(',').forEach { c.requireSession().cart.remove(productOf(it).code) }
            null
        },
    )

    fun answer(call: Call, state: BackendState): Any? {
        for (route in routes) {
            val match = route.pattern.matchEntire(call.path) ?: continue
            if (call.method !in route.method.split('|')) continue
            return route.answer(call, state, match.groupValues.drop(1).filter { it.isNotEmpty() })
        }
        throw Failure(404, "Нет такого метода: ${call.method} ${call.path}")
    }

    // Session

    private fun initSession(c: Call, s: BackendState): Any {
        checkNonce(c)
        return tokenJson(s.newSession())
    }

    private fun refreshSession(c: Call, s: BackendState): Any {
        checkNonce(c)
        val refresh = c.body?.get("refresh_token")?.asString
        val session = s.sessions.values.find { it.refreshToken == refresh } ?: throw Failure(401, "Refresh token is not valid")
        session.token = BackendStandIn.newToken()
        session.refreshToken = BackendStandIn.newToken()
        return tokenJson(session)
    }

    private fun checkNonce(c: Call) {
        val time = c.q("time")?.toLongOrNull() ?: throw Failure(400, "time is required")
        if (c.q("nonce") != BackendStandIn.nonceOf(time)) throw Failure(400, "nonce is not valid")
    }

    private fun tokenJson(session: Session): Any {
        val now = System.currentTimeMillis() / 1000
        return mapOf(
            "session_id" to session.id, "token" to session.token, "ttl" to DAY, "expired_ts" to now + DAY,
            "refresh_token" to session.refreshToken, "refresh_ttl" to now + 30 * DAY, "refresh_expired_ts" to now + 30 * DAY
        )
    }

    // User

    private fun favorites(c: Call, kind: String) =
        if (kind == "products") c.requireSession().favoriteProducts else c.requireSession().favoriteSections

    private fun settingsJson(session: Session) = mapOf(
        "productsFavorite" to session.favoriteProducts.toList(), "sectionsFavorite" to session.favoriteSections.toList(),
        "productsCompare" to session.compared.toList(), "productsSort" to session.productsSort
    )

    /** The city whose centre is nearest to the point asked for. */
    private fun nearestCity(c: Call): City {
        val lat = c.q("latitude")?.toDoubleOrNull() ?: throw Failure(400, "latitude is required")
        val lon = c.q("longitude")?.toDoubleOrNull() ?: throw Failure(400, "longitude is required")
        return BackendData.cities.minBy { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
    }

    // Catalog

    internal fun cityCode(c: Call) = c.q("city_code") ?: c.q("city") ?: "spb"

    internal fun stockIn(c: Call, product: Product): Double {
        // the rest of Russia (rf) is sent goods from every shop
        val shops = BackendData.shops.filter { it.cityCode == cityCode(c) || cityCode(c) == "rf" }.map { it.code }
        return product.stock.filterKeys { it in shops }.values.sum()
    }

    /** The products of [pool] that pass the request's filters (brand, price range, in stock), sorted. */
    internal fun filtered(c: Call, pool: List<Product>): List<Product> {
        // A property whose every value was unchecked comes as an empty value: no filter
        val brands = c.q("brand")?.takeIf { it.isNotEmpty() }?.split('|')?.toSet()
        val price = c.q("price")?.split('|')?.mapNotNull { it.toDoubleOrNull() }
        val list = pool.filter { p ->
            (brands == null || p.brand in brands) &&
                (price == null || price.size < 2 || p.gold in price[0]..price[1]) &&
                (c.q("in_stock") != "1" || stockIn(c, p) > 0)
        }
        return when (c.q("sort")) {
            "price_asc" -> list.sortedBy { it.gold }
            "price_desc" -> list.sortedByDescending { it.gold }
            "title_asc" -> list.sortedBy { it.title }
            else -> list.sortedByDescending { it.popularity }
        }
    }

    internal fun filtersJson(c: Call, pool: List<Product>): List<Any> {
        val brandsHere = pool.map { it.brand }.distinct()
        val checkedBrands = c.q("brand")?.split('|').orEmpty()
        val min = pool.minOfOrNull { it.gold } ?: 0.0
        val max = pool.maxOfOrNull { it.gold } ?: 0.0
        val range = c.q("price")?.split('|')
        return listOf(
            mapOf("key" to "brand", "isShow" to true, "title" to "Бренд", "type" to "enum", "values" to brandsHere.map { slug ->
                mapOf("key" to slug, "title" to BackendData.brand(slug)?.title, "value" to slug,
                    "checked" to (slug in checkedBrands), "isActive" to true, "qty" to pool.count { it.brand == slug })
            }),
            mapOf("key" to "price", "isShow" to true, "title" to "Цена", "type" to "range", "unit" to "₽", "values" to listOf(
                mapOf("key" to "min", "title" to "от", "placeholder" to min.toString(), "value" to (range?.getOrNull(0) ?: min.toString()), "checked" to (range != null)),
                mapOf("key" to "max", "title" to "до", "placeholder" to max.toString(), "value" to (range?.getOrNull(1) ?: max.toString()), "checked" to (range != null)),
            )),
            mapOf("key" to "in_stock", "isShow" to true, "title" to "В наличии", "type" to "boolean", "values" to listOf(
                mapOf("key" to "1", "title" to "Только в наличии", "value" to "1", "checked" to (c.q("in_stock") == "1"))
            )),
        )
    }

    internal fun sortJson(c: Call): List<Any> {
        val active = c.q("sort") ?: "popularity_desc"
        fun entry(key: String, asc: String?, desc: String?) = mapOf(
            "key" to key, "title" to (asc ?: desc),
            "direction" to listOfNotNull(asc?.let { "asc" }, desc?.let { "desc" }),
            "directionTitle" to mapOf("asc" to asc, "desc" to desc),
            "active" to active.takeIf { it.startsWith(key + "_") }?.substringAfterLast('_')
        )
        return listOf(entry("popularity", null, "По популярности"), entry("price", "Сначала дешевле", "Сначала дороже"), entry("title", "По названию", null))
    }

    internal fun page(c: Call, list: List<Product>): Pair<List<Product>, Any> {
        val offset = c.int("offset", 0)
        val limit = c.int("limit", 20)
        return list.drop(offset).take(limit) to pagination(list.size, limit, offset)
    }

    private fun sectionProducts(c: Call, code: Long): Any {
        val section = BackendData.section(code) ?: throw Failure(404, "Раздел не найден")
        val pool = BackendData.products.filter { it.section in BackendData.sectionTree(code) }
        val (items, pagination) = page(c, filtered(c, pool))
        return mapOf(
            "products" to items.map { productJson(c, it) }, "sort" to sortJson(c), "pagination" to pagination,
            "section" to sectionJson(section), "filters" to filtersJson(c, pool), "top_filters" to topFiltersJson(c, pool),
            "promos" to BackendData.promos.filter { p -> p.products.any { BackendData.product(it)?.section in BackendData.sectionTree(code) } }
                .map { promoJson(c, it) }
        )
    }

    /** A brand's products, all or those of one section (the brand listing). */
    private fun brandProducts(c: Call, slug: String, code: Long?): Any {
        val brand = BackendData.brand(slug) ?: throw Failure(404, "Бренд не найден")
        val all = BackendData.products.filter { it.brand == slug }
        val pool = if (code == null) all else all.filter { it.section in BackendData.sectionTree(code) }
        val (items, pagination) = page(c, filtered(c, pool))
        val current = code?.let { BackendData.section(it) ?: throw Failure(404, "Раздел не найден") }
        return mapOf(
            "brand" to mapOf("slug" to brand.slug, "title" to brand.title, "logo" to null),
            "products" to items.map { productJson(c, it) }, "sort" to sortJson(c), "pagination" to pagination,
            "sections" to all.mapNotNull { BackendData.section(it.section) }.distinct().map { shortSectionJson(it) },
            "filters" to filtersJson(c, pool),
            "section" to (current?.let { shortSectionJson(it) } ?: mapOf("section_guid" to "brand-$slug", "code" to 0, "title" to brand.title, "product_qty" to all.size))
        )
    }

    private fun matches(product: Product, query: String) = query.lowercase().split(' ').filter { it.isNotBlank() }
        .all { word -> product.title.lowercase().contains(word) || BackendData.brand(product.brand)?.title?.lowercase() == word }

    private fun search(c: Call, sectionCode: Long?): Any {
        val query = c.q("q").orEmpty().trim()
        c.session?.searchHistory?.let { history -> if (query.isNotEmpty()) { history.remove(query); history.add(0, query) } }
        val found = BackendData.products.filter { matches(it, query) }
        val pool = if (sectionCode == null) found else found.filter { it.section in BackendData.sectionTree(sectionCode) }
        val (items, pagination) = page(c, filtered(c, pool))
        val tree = BackendData.sections.filter { it.parent == null }.mapNotNull { top ->
            val children = BackendData.sections.filter { it.parent == top.code }
                .map { it to found.count { p -> p.section == it.code } }.filter { it.second > 0 }
            if (children.isEmpty()) null else treeNodeJson(top, children.sumOf { it.second }, sectionCode,
                children.map { (child, count) -> treeNodeJson(child, count, sectionCode, emptyList()) })
        }
        return mapOf(
            "products" to items.map { productJson(c, it) }, "sort" to sortJson(c), "pagination" to pagination,
            "filters" to filtersJson(c, pool), "has_zero_queries" to found.isEmpty(),
            // A query that names a section leads to its listing
            "redirect" to BackendData.sections.find { it.title.equals(query, true) }?.let { "/catalog/${it.code}/" },
            "section_tree" to tree, "taps" to emptyList<Any>()
        )
    }

    private fun treeNodeJson(section: Section, qty: Int, selected: Long?, children: List<Any>) = mapOf(
        "section_guid" to section.guid, "code" to section.code, "title" to section.title, "product_qty" to qty,
        "children" to children, "open" to children.isNotEmpty(), "selected" to (selected in BackendData.sectionTree(section.code))
    )

    private fun suggests(c: Call): Any {
        val query = c.q("q").orEmpty().trim()
        val found = if (query.isEmpty()) BackendData.products.sortedByDescending { it.popularity }.take(3)
        else BackendData.products.filter { matches(it, query) }
        val sections = found.mapNotNull { BackendData.section(it.section) }.distinct().map {
            mapOf("code" to it.code, "title" to it.title, "image" to null, "breadcrumbs" to listOfNotNull(it.parent?.let { p -> BackendData.section(p)?.title }))
        }
        val products = found.map { mapOf("code" to it.code, "title" to it.title, "image" to imageUrl(c, it), "price" to mapOf("gold" to it.gold, "retail" to it.retail)) }
        if (query.isEmpty()) {
            return listOf(mapOf("history" to c.session?.searchHistory.orEmpty(), "popular" to listOf("штукатурка", "гипсокартон", "шуруповёрт"),
                "categories" to sections, "products" to products))
        }
        val words = found.flatMap { it.title.lowercase().split(' ') }.filter { it.startsWith(query.lowercase()) }.distinct()
        return listOf(mapOf("taps" to emptyList<Any>(), "suggestions" to words.map { mapOf("type" to "suggest", "value" to it) },
            "categories" to sections, "products" to products))
    }

    private fun productDetails(c: Call, code: Long): Any {
        val product = BackendData.product(code) ?: throw Failure(404, "Товар не найден")
        val details = productJson(c, product) + mapOf(
            "certificates" to SiteFilesRoutes.certificates(c, product), "instructions" to SiteFilesRoutes.instructions(c, product),
            "videos" to emptyList<Any>(), "description_no_html" to mapOf("description" to BackendData.descriptions[code], "properties" to emptyList<Any>()),
            "link" to "catalog/${product.section}/${product.code}/", "services" to emptyList<Any>(),
            "properties" to listOf(
                mapOf("slug" to "brand", "title" to "Бренд", "value" to listOf(mapOf("title" to BackendData.brand(product.brand)?.title)), "is_description" to true),
                mapOf("slug" to "weight", "title" to "Вес", "value" to listOf(mapOf("title" to product.weight.toString())), "unit" to "кг", "is_description" to true),
            )
        )
        return mapOf("product" to details + ProductRoutes.cardParts(product) + FastLinks.of(product), "productGroup" to null)
    }

    // Cart

    private fun productOf(guid: String) = BackendData.productByGuid(guid) ?: BackendData.product(guid.toLongOrNull() ?: -1)
        ?: throw Failure(404, "Товар не найден")

    private fun quantity(c: Call): Double {
        val qty = c.body?.get("qty")?.asDouble ?: throw Failure(400, "qty is required")
        if (qty <= 0) throw Failure(400, "Количество должно быть больше нуля")
        return qty
    }

    /** Adds [qty] of a product to the session's cart, selected. */
    internal fun addToCart(session: Session, code: Long, qty: Double) {
        session.cart[code] = (session.cart[code] ?: 0.0) + qty
        session.selected.add(code)
    }

    /** The cart of the session with its totals computed from the items. */
    private fun cartJson(c: Call): Any {
        val session = c.requireSession()
        val items = session.cart.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }
        val selected = items.filter { it.first.code in session.selected }
        return mapOf(
            "totals" to mapOf(
                "items_count" to items.size,
                "price" to selected.sumOf { (p, q) -> p.gold * q },
                "retail_price" to selected.sumOf { (p, q) -> p.retail * q },
                "checkout_price" to selected.sumOf { (p, q) -> p.gold * q },
                "weight" to selected.sumOf { (p, q) -> p.weight * q },
            ),
            "products" to items.map { (p, q) ->
                mapOf(
                    "product_guid" to p.guid, "product_code" to p.code.toString(), "section_code" to p.section.toString(),
                    "title" to p.title, "retail_price" to p.retail, "price" to p.gold, "total_price" to p.gold * q, "qty" to q,
                    "is_selected" to (p.code in session.selected), "has_special_terms" to false,
                    "image" to mapOf("without_ext" to imageUrl(c, p).removeSuffix(".png"), "ext" to "png"),
                    "unit" to mapOf("is_float" to false, "word_forms" to mapOf("short" to p.unit, "vinit" to p.unit, "tvorit" to p.unit)),
                    "breadcrumbs" to listOfNotNull(BackendData.section(p.section)).map { mapOf("title" to it.title, "external_id" to it.code) },
                )
            },
            "kits" to session.kits.map { (code, qty) -> mapOf("kit_guid" to "kit-$code", "qty" to qty) }
        )
    }

    // JSON of the data set

    private fun imageUrl(c: Call, p: Product) = "${c.images}p${p.code}.png"

    /** A product's analogues: the other products of its section. */
    private fun analogues(p: Product) = BackendData.products.filter { it.section == p.section && it.code != p.code }

    internal fun productJson(c: Call, p: Product): Map<String, Any?> {
        val stock = stockIn(c, p)
        val section = BackendData.section(p.section)!!
        val alt = BackendData.altUnits[p.code]
        return mapOf(
            "images" to listOf(imageUrl(c, p)), "product_guid" to p.guid, "code" to p.code, "title" to p.title,
            "cover_image" to imageUrl(c, p), "has_alt_unit" to (alt != null), "unit_title" to p.unit,
            "price" to mapOf("gold" to p.gold, "retail" to p.retail),
            "unit_title_alt" to alt?.first, "unit_ratio" to 1.0, "unit_ratio_alt" to alt?.second,
            "price_alt" to alt?.let { mapOf("gold" to p.gold / it.second, "retail" to p.retail / it.second) },
            "promos" to BackendData.promos.filter { p.code in it.products }.map { promoJson(c, it) },
            "section" to shortSectionJson(section), "breadcrumbs" to breadcrumbs(section),
            "is_active" to true, "is_service" to false, "is_not_in_stock" to (stock <= 0.0), "weight" to p.weight, "has_analogues" to analogues(p).isNotEmpty(),
            "checkout_type" to if (stock > 0) "regular" else "wait_supply", "increment_step" to 1.0,
            "unit_title_full" to mapOf("imenit" to p.unit, "vinit" to p.unit, "tvorit" to p.unit),
            "remains" to mapOf(
                "availability" to if (stock > 0) "available" else "not_available",
                "accessibility" to if (stock > 0) "now" else "absent",
                "title" to if (stock > 0) "В наличии ${stock.toInt()} ${p.unit}" else "Нет в наличии",
                "icon" to if (stock > 0) "available" else "unavailable",
                "isHaveOneSubdivision" to (p.stock.keys.count { code -> BackendData.shops.any { it.code == code && it.cityCode == cityCode(c) } } == 1),
                // Pickup today: the stores of the user's city that hold the product, each with its stock.
                "supplyWays" to inStockWay(c, p),
                "supplyToStock" to mapOf("title" to "Самовывоз из магазина", "list" to emptyList<Any>()),
                "delivery" to mapOf("title" to "Доставка", "list" to emptyList<Any>()),
            ),
        )
    }

    private fun inStockWay(c: Call, p: Product): List<Any> {
        val shops = BackendData.shops.filter { it.cityCode == cityCode(c) && (p.stock[it.code] ?: 0.0) > 0 }
        if (shops.isEmpty()) return emptyList()
        return listOf(mapOf(
            "supply_way_type" to "in_stock", "title" to "Самовывоз сегодня", "total" to shops.sumOf { p.stock[it.code]!! },
            "is_show_remains_amount" to true,
            "subdivision_list" to shops.map { shop ->
                mapOf("code" to shop.code, "is_few" to false, "remains_amount" to p.stock[shop.code],
                    "subdivision_title" to shop.title, "is_show_on_map" to true)
            },
        ))
    }

    private fun breadcrumbs(section: Section): List<Any> =
        generateSequence(section.parent?.let { BackendData.section(it) }) { s -> s.parent?.let { BackendData.section(it) } }
            .toList().reversed().map { shortSectionJson(it) }

    internal fun shortSectionJson(s: Section) = mapOf(
        "section_guid" to s.guid, "code" to s.code, "title" to s.title,
        "product_qty" to BackendData.products.count { it.section in BackendData.sectionTree(s.code) }
    )

    private fun sectionJson(s: Section) = shortSectionJson(s) + mapOf(
        // A listing's crumbs run down to the section itself
        "breadcrumbs" to breadcrumbs(s) + shortSectionJson(s), "children" to BackendData.sections.filter { it.parent == s.code }.map { shortSectionJson(it) },
        "is_roof" to false, "has_alt_unit" to false, "view_template" to if (s.parent == null) "modern" else "default"
    )

    /** The listing's quick filters: the brands of the section, checked as the request's brand filter says. */
    private fun topFiltersJson(c: Call, pool: List<Product>): List<Any> {
        val checked = c.q("brand")?.split('|').orEmpty()
        return pool.map { it.brand }.distinct().map { slug ->
            mapOf("property" to "brand", "value" to slug, "label" to BackendData.brand(slug)?.title, "checked" to (slug in checked))
        }
    }

    internal fun promoJson(c: Call, p: Promo) = mapOf(
        "promo_id" to p.id, "promo_guid" to p.guid, "title" to p.title, "title_short" to p.title, "description" to p.description,
        "is_unlimited" to true, "color" to p.color,
        "mobile" to mapOf("icon" to "${c.images}promo${p.id}.png", "banner" to "${c.images}promo${p.id}.png", "color" to p.color,
            "home_page_banner" to "${c.images}promo${p.id}.png")
    )

    private fun cityJson(city: City) = mapOf(
        "title" to city.title, "url" to city.code, "code" to city.code,
        "title_cases" to mapOf("vinitelnyj" to city.vinit, "predlozhnyj" to city.predl)
    )

    private fun cityShortJson(city: City) = mapOf(
        "title" to city.title, "url" to city.code, "code" to city.code, "phone" to city.phone, "guid" to "city-${city.code}",
        "coordinates" to mapOf("latitude" to city.lat, "longitude" to city.lon)
    )

    internal fun pagination(total: Int, limit: Int, offset: Int) = mapOf("total" to total, "limit" to limit, "offset" to offset)

    private const val DAY = 86_400L
}
