/*
 * Navigation directions for opening the call interval picker from the request call screen. They
 * carry the interval data and the machine name of the chosen interval, and compare by those two
 * values.
 */
package requestcall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.data.model.RequestCallData

class ActionRequestCallFragmentToSelectCallIntervalDialogFragment(
    val intervalsData: RequestCallData,
    val selectedIntervalMachine: String?
) : NavDirections {
    override val actionId: Int = R.id.action_requestCallFragment_to_selectCallIntervalDialogFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every instance takes the
        // same branch; a type that is neither Parcelable nor Serializable makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(RequestCallData::class.java)) {
            // The keys "intervalsData" and "selectedIntervalMachine" must match the names the
            // destination reads its arguments by.
            result.putParcelable("intervalsData", this.intervalsData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RequestCallData::class.java)) {
                throw UnsupportedOperationException(
                    RequestCallData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("intervalsData", this.intervalsData as Serializable)
        }
        result.putString("selectedIntervalMachine", this.selectedIntervalMachine)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRequestCallFragmentToSelectCallIntervalDialogFragment) return false
        if (this.intervalsData != other.intervalsData) return false
        if (this.selectedIntervalMachine != other.selectedIntervalMachine) return false
        return true
    }

    override fun hashCode(): Int {
        var result = intervalsData.hashCode()
        // A null machine adds 0, which agrees with equals treating two null machines as equal.
        result = 31 * result + (selectedIntervalMachine?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionRequestCallFragmentToSelectCallIntervalDialogFragment(intervalsData=${this.intervalsData}, selectedIntervalMachine=${this.selectedIntervalMachine})"
    }
}
