/*
 * Describes how the app was opened, either from a deeplink or from a push, as a sealed Parcelable
 * hierarchy with hand-written parceling, equality and hashing. Each variant writes its fields to a
 * Parcel in a fixed order, and its nested creator reads them back in exactly that order, so the
 * two must always change together. Push also carries a nullable unique key and analytic info.
 */
package ru.cynetro.petrovich.deeplinksandpush.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.cynetro.petrovich.deeplinksandpush.push.model.PushAnalyticInfo

/**
 * Being sealed, a when over an AppOpenSource can cover Deeplink and Push with no else branch.
 */
sealed interface AppOpenSource : Parcelable {
    val urlType: UrlType

    class Deeplink(override val urlType: UrlType) : AppOpenSource {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // urlType is the only field written, and the creator expects exactly one parcelable
            // back.
            out.writeParcelable(urlType, flags)
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Deeplink) return false

            if (urlType != other.urlType) return false

            return true
        }
        override fun hashCode(): Int {
            return urlType.hashCode()
        }
        override fun toString(): String {
            return "Deeplink(urlType=$urlType)"
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Deeplink> = DeeplinkCreator()
        }
        class DeeplinkCreator : Parcelable.Creator<Deeplink> {
            override fun createFromParcel(parcel: Parcel): Deeplink {
                // readParcelable returns a nullable value, and !! turns a null urlType into a
                // NullPointerException.
                return Deeplink(
                    parcel.readParcelable(Deeplink::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Deeplink?> {
                return arrayOfNulls(size)
            }
        }
    }
    class Push(
        override val urlType: UrlType, val uniqueKey: String?, val pushAnalyticInfo: PushAnalyticInfo
    ) : AppOpenSource {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order is urlType, then uniqueKey (null is allowed by writeString), then
            // the analytic info's fields.
            out.writeParcelable(urlType, flags)
            out.writeString(uniqueKey)
            // The info's fields are written inline with no class header, so the creator must read
            // them with createFromParcel rather than readParcelable.
            pushAnalyticInfo.writeToParcel(out, flags)
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Push) return false

            if (urlType != other.urlType) return false
            if (uniqueKey != other.uniqueKey) return false
            if (pushAnalyticInfo != other.pushAnalyticInfo) return false

            return true
        }
        override fun hashCode(): Int {
            var result = urlType.hashCode()
            result = 31 * result + (uniqueKey?.hashCode() ?: 0)
            // Only the message name of the analytic info takes part in the hash
            result = 31 * result + pushAnalyticInfo.messageName.hashCode()
            return result
        }
        override fun toString(): String {
            return "Push(urlType=$urlType, uniqueKey=$uniqueKey, pushAnalyticInfo=$pushAnalyticInfo)"
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Push> = PushCreator()
        }
        class PushCreator : Parcelable.Creator<Push> {
            override fun createFromParcel(parcel: Parcel): Push {
                return Push(
                    parcel.readParcelable(Push::class.java.classLoader)!!,
                    parcel.readString(),
                    parcelableCreator<PushAnalyticInfo>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Push?> {
                return arrayOfNulls(size)
            }
        }
    }
}
