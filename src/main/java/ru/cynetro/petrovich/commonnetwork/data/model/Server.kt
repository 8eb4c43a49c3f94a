/*
 * Lists the selectable backend servers, each with a display title and base URL, while the review
 * widget and submission URLs fall back to shared defaults unless an entry overrides them.
 */
package ru.cynetro.petrovich.commonnetwork.data.model

enum class Server(val title: String,
                  val url: String,
                  val widgetsUrl: String = "https://app.store.example/reviews/",
                  val submissionsUrl: String = "https://s-api.aplaut.io/v2/") {
    DEV("Тестовый сервер",
            "https://api.dev.example/"
    ),
    PREPROD("Сервер предрелизного тестирования",
            "https://api.preprod.example/"
    ),
    RELEASE("Релизный сервер",
            "https://api.store.example/"
    ),
    /**
     * CUSTOM overrides url and widgetsUrl but keeps the default submissionsUrl.
     */
    CUSTOM(
            "Какой-то другой сервер",
            "",
            ""
    )
}
