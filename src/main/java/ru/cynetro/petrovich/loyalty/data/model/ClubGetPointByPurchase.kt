package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both accrual rates are kept as strings, not numbers.
 */
@Parcelize
data class ClubGetPointByPurchase(
        //	«site» — сколько клубных баллов начисляется за покупку в интернет-магазине,
        val website: String,
        //	«base» — сколько клубных баллов начисляется за покупку в магазине.
        val base: String
) : Parcelable
