/*
 * Plain display kinds for a product group selector, with no Gson serialized names.
 */
package ru.cynetro.petrovich.catalogcore.data.model.selectors

enum class ProductGroupSelectorViewType {
    TEXT,
    COLOR,
    IMAGE,
    UNKNOWN
}
