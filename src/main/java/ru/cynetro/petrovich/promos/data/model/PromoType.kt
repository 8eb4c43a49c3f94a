/*
 * Three promo kinds; PromoData parcels them by constant name.
 */
package ru.cynetro.petrovich.promos.data.model

enum class PromoType {
    PRODUCTS, SECTIONS, GIFTS
}
