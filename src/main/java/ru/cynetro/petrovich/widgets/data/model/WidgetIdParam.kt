package ru.cynetro.petrovich.widgets.data.model

/**
 * The widget a render URL asks for; value is its widget_id.
 */
enum class WidgetIdParam(val value: String) {
    PRODUCT_REVIEWS("product_reviews"),
    PRODUCT_QUESTIONS("product_questions"),
    PRODUCT_PHOTOS("product_photos"),
    INLINE_RATING("inline_rating")
}
