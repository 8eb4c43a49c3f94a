package ru.cynetro.petrovich.ui.filter

/** Where the filters come from: a catalog category, a promo or a search. */
enum class FilterMode {
    CATALOG,
    PROMO,
    SEARCH
}
