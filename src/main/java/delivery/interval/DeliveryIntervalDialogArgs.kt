/*
 * Carries the navigation arguments for the delivery interval dialog: a tariff flag, the intervals
 * to show and the selected key. fromBundle requires all three keys to be present. It converts the
 * parcelable array into typed items and rejects a null array, while the selected key may be null.
 * equals, hashCode and toString treat the array by content, so two args with equal items match.
 */
package delivery.interval

import android.annotation.SuppressLint
import androidx.navigation.NavArgs
import android.os.Bundle
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem

class DeliveryIntervalDialogArgs(
    val isExactlyTariff: Boolean,
    val intervals: Array<DeliveryTimeIntervalItem>,
    val selectedIntervalKey: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryIntervalDialogArgs) return false

        if (isExactlyTariff != other.isExactlyTariff) return false
        // Arrays are compared by contents here.
        if (!intervals.contentEquals(other.intervals)) return false
        if (selectedIntervalKey != other.selectedIntervalKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isExactlyTariff.hashCode()
        // contentHashCode keeps the hash consistent with contentEquals in equals. The default
        // array hash is based on identity and would differ for equal arrays.
        result = 31 * result + intervals.contentHashCode()
        result = 31 * result + (selectedIntervalKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the items rather than the array's identity.
        return "DeliveryIntervalDialogArgs(isExactlyTariff=$isExactlyTariff, intervals=${intervals.contentToString()}, selectedIntervalKey=$selectedIntervalKey)"
    }

    companion object {
        @JvmStatic
        @SuppressLint("BundleDelegateUsage")
        fun fromBundle(bundle: Bundle): DeliveryIntervalDialogArgs {
            bundle.setClassLoader(DeliveryIntervalDialogArgs::class.java.classLoader)
            val __isExactlyTariff : Boolean
            if (bundle.containsKey("isExactlyTariff")) {
                // getBoolean is reached only after containsKey, so the false default of getBoolean
                // is never mistaken for a missing argument.
                __isExactlyTariff = bundle.getBoolean("isExactlyTariff")
            } else {
                throw IllegalArgumentException("Required argument \"isExactlyTariff\" is missing and does not have an android:defaultValue")
            }
            val __intervals : Array<DeliveryTimeIntervalItem>?
            if (bundle.containsKey("intervals")) {
                // getParcelableArray returns a Parcelable array, so each element is cast. An
                // element that is not a DeliveryTimeIntervalItem throws ClassCastException.
                __intervals = bundle.getParcelableArray("intervals")?.map {
                    it as DeliveryTimeIntervalItem
                }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"intervals\" is missing and does not have an android:defaultValue")
            }
            if (__intervals == null) {
                throw IllegalArgumentException("Argument \"intervals\" is marked as non-null but was passed a null value.")
            }
            val __selectedIntervalKey : String?
            if (bundle.containsKey("selectedIntervalKey")) {
                __selectedIntervalKey = bundle.getString("selectedIntervalKey")
            } else {
                throw IllegalArgumentException("Required argument \"selectedIntervalKey\" is missing and does not have an android:defaultValue")
            }
            return DeliveryIntervalDialogArgs(__isExactlyTariff, __intervals, __selectedIntervalKey)
        }
    }
}
