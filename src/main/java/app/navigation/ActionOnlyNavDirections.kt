/*
 * Navigation directions that carry only an action id and an empty argument bundle. Equality, hash
 * and text form all depend on the action id alone, so two instances with the same id are
 * interchangeable as map or set keys.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionOnlyNavDirections(override val actionId: Int) : NavDirections {

    override val arguments: Bundle = Bundle()

    override fun equals(other: Any?): Boolean {
        fun getActionId(`this`: ActionOnlyNavDirections) = `this`.actionId
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        if (getActionId(this) != getActionId(other as ActionOnlyNavDirections)) return false
        return true
    }

    override fun hashCode(): Int {
        fun getActionId(`this`: ActionOnlyNavDirections) = `this`.actionId
        var result: Int = 1
        // With result starting at 1, an action id of 5 hashes to 31 + 5 = 36.
        result = 31 * result + getActionId(this)
        return result
    }

    override fun toString(): String {
        fun getActionId(`this`: ActionOnlyNavDirections) = `this`.actionId
        return "ActionOnlyNavDirections(actionId=${getActionId(this)})"
    }
}
