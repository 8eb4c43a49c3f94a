/*
 * Kinds of fast-link target; ProductFastLink parcels them by constant name.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class ProductFastLinkType {
    SECTION,
    BRAND,
    BRAND_SECTION
}
