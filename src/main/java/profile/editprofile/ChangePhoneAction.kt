/*
 * Navigation directions from the edit-profile screen to the phone-change screen, carrying an
 * optional new phone number in the argument bundle.
 */
package profile.editprofile

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ChangePhoneAction(
    val newPhone: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_changePhoneFragment
   /**
    * Builds a new Bundle on each read; a null newPhone is still stored under the key "newPhone".
    */
   override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("newPhone", this.newPhone)
        return result
    }

   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of a subclass never equals a plain
        // ChangePhoneAction.
        if ((other == null) || (other::class != this::class)) return false

        other as ChangePhoneAction

        return this.newPhone == other.newPhone
    }

   override fun hashCode(): Int {
        return newPhone?.hashCode() ?: 0
    }

   override fun toString(): String = "ActionEditProfileFragmentToChangePhoneFragment(newPhone=$newPhone)"
}
