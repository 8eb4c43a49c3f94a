/*
 * Maps each setting service to its lowercase string value, section or search.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class SettingServiceName(val value: String) {
    SECTION("section"),
    SEARCH("search")
}
