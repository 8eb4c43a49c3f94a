/*
 * Stand-in for the shop's REST backend (the real server can't be had): the small data set that
 * BackendStandIn serves. Cities, shops (pickup points), categories, brands, products with prices,
 * stock and photos, promos, and the users: one reached by phone and SMS code, one by email with no phone yet.
 */
package backend

class City(val code: String, val title: String, val vinit: String, val predl: String, val lat: Double, val lon: Double, val phone: String)

class Shop(val code: String, val cityCode: String, val title: String, val address: String, val lat: Double, val lon: Double)

class Section(val code: Long, val title: String, val parent: Long?) {
    val guid get() = "section-$code"
}

class Brand(val slug: String, val title: String)

class Product(
    val code: Long,
    val title: String,
    val section: Long,
    val brand: String,
    val unit: String,
    val gold: Double,
    val retail: Double,
    /** Units in stock by shop code; absent shops have none. */
    val stock: Map<String, Double>,
    val popularity: Int,
    val weight: Double,
) {
    val guid get() = "product-$code"
}

class Promo(val id: Long, val title: String, val description: String, val color: String, val products: List<Long>) {
    val guid get() = "promo-$id"
}

class User(val id: Long, val phone: String, val smsCode: String, val firstName: String, val lastName: String, val email: String, val password: String)

object BackendData {
    val cities = listOf(
        City("spb", "Санкт-Петербург", "Санкт-Петербург", "Санкт-Петербурге", 59.94, 30.31, "+7 812 000-00-00"),
        City("msk", "Москва", "Москву", "Москве", 55.75, 37.62, "+7 495 000-00-00"),
        City("nvg", "Великий Новгород", "Великий Новгород", "Великом Новгороде", 58.52, 31.27, "+7 816 000-00-00"),
        // the rest of Russia (the app's inter-city checkout, code "rf"): no shops, goods sent by carriers; its map opens on Kazan
        City("rf", "Другие регионы", "Другие регионы", "других регионах", 55.79, 49.12, "+7 800 000-00-00"),
    )

    val shops = listOf(
        Shop("SPB1", "spb", "Магазин на Выборгском шоссе", "Выборгское ш., 1", 60.05, 30.33),
        Shop("SPB2", "spb", "Магазин на Московском проспекте", "Московский пр., 2", 59.85, 30.32),
        Shop("MSK1", "msk", "Магазин на Ленинском проспекте", "Ленинский пр., 3", 55.70, 37.56),
        Shop("NVG1", "nvg", "Магазин на Большой Московской", "ул. Большая Московская, 4", 58.51, 31.30),
    )

    val sections = listOf(
        Section(1000, "Стройматериалы", null),
        Section(1001, "Сухие смеси", 1000),
        Section(1002, "Гипсокартон", 1000),
        Section(2000, "Инструменты", null),
        Section(2001, "Дрели", 2000),
        Section(2002, "Шуруповёрты", 2000),
    )

    val brands = listOf(Brand("knauf", "Knauf"), Brand("ceresit", "Ceresit"), Brand("bosch", "Bosch"), Brand("makita", "Makita"))

    val products = listOf(
        Product(101, "Штукатурка гипсовая Knauf Ротбанд 30 кг", 1001, "knauf", "шт", 520.0, 560.0, mapOf("SPB1" to 120.0, "SPB2" to 40.0, "MSK1" to 80.0), 90, 30.0),
        Product(102, "Шпаклёвка Knauf Фуген 25 кг", 1001, "knauf", "шт", 610.0, 650.0, mapOf("SPB1" to 15.0, "MSK1" to 3.0), 60, 25.0),
        Product(103, "Клей для плитки Ceresit CM 11 25 кг", 1001, "ceresit", "шт", 430.0, 470.0, mapOf("SPB2" to 200.0, "NVG1" to 12.0), 80, 25.0),
        Product(104, "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200", 1002, "knauf", "шт", 395.0, 420.0, mapOf("SPB1" to 500.0, "SPB2" to 300.0, "MSK1" to 700.0, "NVG1" to 90.0), 95, 22.0),
        Product(105, "Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм", 1002, "knauf", "шт", 480.0, 510.0, emptyMap(), 40, 23.0),
        Product(201, "Дрель ударная Bosch PSB 500 RE", 2001, "bosch", "шт", 4290.0, 4590.0, mapOf("SPB1" to 7.0, "MSK1" to 2.0), 70, 1.9),
        Product(202, "Дрель Makita 6413", 2001, "makita", "шт", 3990.0, 4290.0, mapOf("SPB2" to 4.0), 50, 1.5),
        Product(203, "Шуруповёрт аккумуляторный Bosch GSR 120-LI", 2002, "bosch", "шт", 7490.0, 7990.0, mapOf("SPB1" to 3.0, "SPB2" to 5.0, "NVG1" to 1.0), 85, 1.1),
        Product(204, "Шуруповёрт аккумуляторный Makita DF333DWYE", 2002, "makita", "шт", 8990.0, 9490.0, mapOf("MSK1" to 6.0), 65, 1.2),
    )

    /** The products' descriptions (the card's «Описание» page), by code. */
    val descriptions = mapOf(
        101L to "Гипсовая штукатурка для ручного нанесения на стены и потолки в сухих помещениях. Слой от 5 до 50 мм.",
        102L to "Гипсовая шпаклёвка для заделки швов гипсокартонных листов и выравнивания стен.",
        103L to "Цементный клей для керамической плитки на полах и стенах внутри помещений.",
        104L to "Гипсокартонный лист для перегородок, облицовки стен и потолков в сухих помещениях.",
        105L to "Влагостойкий гипсокартонный лист для ванных комнат, кухонь и санузлов.",
        201L to "Ударная дрель мощностью 500 Вт для сверления бетона, кирпича, дерева и металла.",
        202L to "Безударная дрель с быстрозажимным патроном для сверления дерева и металла.",
        203L to "Компактный шуруповёрт на 12 В с аккумулятором 2 А·ч для сборки мебели и мелкого ремонта.",
        204L to "Шуруповёрт на 12 В с двумя аккумуляторами и зарядным устройством в кейсе.",
    )

    /** Goods also sold by an alternative unit: its title, and how many of it one unit holds (a 2500x1200 sheet: 3 m²). */
    val altUnits = mapOf(104L to ("м²" to 3.0))

    val promos = listOf(
        Promo(1, "Скидки на сухие смеси", "До 10% на штукатурки и шпаклёвки", "#E53935", listOf(101, 102, 103)),
        Promo(2, "Инструмент недели", "Шуруповёрты по лучшей цене", "#1E88E5", listOf(203, 204)),
    )

    val user = User(1, "79990000000", "1234", "Иван", "Петров", "ivan@example.com", "petrovich1")
    /** The users who sign in by email or login and password: [user], and one with no phone yet, whom the app asks for it. */
    val users = listOf(user, User(2, "", "1234", "Ольга", "Смирнова", "olga@example.com", "smirnova22"))

    /** The catalog's texts in the app settings: special terms of goods and services, by key. */
    val catalogTexts = mapOf(
        "specialTerms" to mapOf(
            "is_min_vehicle_5" to mapOf("title" to "Доставка машиной до 5 т", "description" to "Габариты товара требуют машину грузоподъёмностью до 5 т.", "image" to ""),
        ),
        "services" to mapOf(
            "is_sawing" to mapOf("title" to "Распил материала", "description" to "Распилим товар для перевозки и подъёма.", "image" to ""),
        ),
    )

    fun product(code: Long) = products.find { it.code == code }
    fun productByGuid(guid: String) = products.find { it.guid == guid }
    fun section(code: Long) = sections.find { it.code == code }
    fun city(code: String) = cities.find { it.code == code }
    fun brand(slug: String) = brands.find { it.slug == slug }

    /** The section and every section below it. */
    fun sectionTree(code: Long): Set<Long> =
        setOf(code) + sections.filter { it.parent == code }.flatMap { sectionTree(it.code) }
}
