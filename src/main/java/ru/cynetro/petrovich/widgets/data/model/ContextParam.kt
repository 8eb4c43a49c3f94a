/*
 * Pairs each context kind with its lowercase string value.
 */
package ru.cynetro.petrovich.widgets.data.model

enum class ContextParam(val value: String) {
    PRODUCT("product"),
    CATEGORY("category"),
    BRAND("brand"),
    COMPANY("company"),
    CONSUMER("consumer")
}
