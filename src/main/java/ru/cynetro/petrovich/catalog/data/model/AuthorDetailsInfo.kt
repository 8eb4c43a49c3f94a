/*
 * Pairs each author detail option with a string value and a string resource used as its label.
 */
package ru.cynetro.petrovich.catalog.data.model

import ru.cynetro.petrovich.catalog.R

/**
 * Enumeration for author details options
 */
enum class AuthorDetailsInfo(val value: String, val labelResId: Int) {
    PHONE("phone", R.string.product_review_my_phone),
    LOYALTY_CARD("loyalty_card", R.string.product_review_my_card)
}
