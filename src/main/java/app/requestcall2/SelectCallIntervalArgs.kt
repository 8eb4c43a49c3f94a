/*
 * Holds the navigation arguments for the call-interval dialog and rebuilds them from a Bundle.
 * fromBundle requires a non-null intervalsData. It treats selectedIntervalMachine as optional, so
 * a missing key gives null instead of an error.
 */
package app.requestcall2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.chat.data.model.RequestCallData

data class SelectCallIntervalArgs(
    val intervalsData: RequestCallData,
    val selectedIntervalMachine: String?
) : NavArgs {

    override fun toString(): String =
        "SelectCallIntervalDialogFragmentArgs(intervalsData=$intervalsData, selectedIntervalMachine=$selectedIntervalMachine)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCallIntervalArgs {
            // The class loader is set before any read so the stored RequestCallData can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(SelectCallIntervalArgs::class.java.classLoader)
            val __intervalsData: RequestCallData?
            if (bundle.containsKey("intervalsData")) {
                // This tests the declared type, not the stored value, so the result is the same
                // for every bundle. The exception is thrown only if RequestCallData is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(RequestCallData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestCallData::class.java)) {
                    __intervalsData = bundle.get("intervalsData") as RequestCallData?
                } else {
                    throw UnsupportedOperationException(RequestCallData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, like a missing key, but with
                // its own message.
                if (__intervalsData == null) {
                    throw IllegalArgumentException("Argument \"intervalsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"intervalsData\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also returns null when the stored value is not a String.
            return SelectCallIntervalArgs(__intervalsData, if (bundle.containsKey("selectedIntervalMachine")) {
                bundle.getString("selectedIntervalMachine")
            } else null)
        }
    }
}
