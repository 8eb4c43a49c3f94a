package ru.cynetro.petrovich.deeplinksandpush.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a link opens in the app, as UrlParser reads it from the URL; it travels in the intent that
 * opens MainActivity inside an AppOpenSource.
 */
sealed class UrlType : Parcelable {
    @Parcelize
    data object Dashboard : UrlType()

    @Parcelize
    data object Favorite : UrlType()

    @Parcelize
    data class Category(val sectionId: Int, val sortKey: String?, val url: String?) : UrlType()

    @Parcelize
    data class Product(val productCode: Int) : UrlType()

    @Parcelize
    data object Estimates : UrlType()

    @Parcelize
    data class Estimate(val estimateId: Long) : UrlType()

    @Parcelize
    data class Order(val orderClue: String, val orderHash: String?) : UrlType()

    @Parcelize
    data object Login : UrlType()

    @Parcelize
    data object Profile : UrlType()

    /** A link of the links.<site> host, resolved later through AppsFlyer. */
    @Parcelize
    data object OneLink : UrlType()

    @Parcelize
    data object Cart : UrlType()

    @Parcelize
    data object Chat : UrlType()

    @Parcelize
    data object Promos : UrlType()

    @Parcelize
    data class Promo(val promoId: Int, val categoryCode: Int?, val sortKey: String?, val url: String?) : UrlType()

    @Parcelize
    data class Other(val url: String) : UrlType()
}
