/*
 * Carries a push message name as a Parcelable value between Android components.
 */
package ru.cynetro.petrovich.deeplinksandpush.push.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushAnalyticInfo(
    val messageName: String
) : Parcelable
