/*
 * Navigation action to the estimate title dialog that carries mode, id and title. The arguments
 * getter builds a fresh Bundle on every read, and equality, hash and toString all cover the same
 * three values.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

public class CreateEstimateTitleAction(
    public val mode: String,
    public val id: Long,
    public val title: String?
) : NavDirections {
    override val actionId = R.id.actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mode", this.mode)
            result.putLong("id", this.id)
            result.putString("title", this.title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, not just an instance check.
        if (other?.javaClass != javaClass) return false

        other as CreateEstimateTitleAction

        if (mode != other.mode) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        // For a mode hash m, id 5 and a null title, the result is (31*m+5)*31, since 5L hashes to
        // 5 and null adds 0.
        result = 31 * result + id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the action's navigation name rather than the class name.
     */
    override fun toString(): String =
        "ActionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(mode=$mode, id=$id," +
                " title=$title)"
}
