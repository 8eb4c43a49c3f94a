/*
 * Rebuilds the checkout sign-up screen's navigation arguments from a Bundle, in which the contact
 * is required and must be non-null.
 */
package checkout.signup

import android.os.Bundle
import android.os.Parcelable
import ru.cynetro.petrovich.contacts.data.model.Contact
import java.io.Serializable

public data class CheckoutSignUpFragmentArgs(
    public final val contact: Contact
) : androidx.navigation.NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CheckoutSignUpFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal the stored Contact when it is
            // read below.
            bundle.setClassLoader(CheckoutSignUpFragmentArgs::class.java.getClassLoader());
            val _contact: Contact?;
            if (bundle.containsKey("contact")) {
                // This tests the Contact class, not the value. If Contact were neither Parcelable
                // nor Serializable, reading would throw UnsupportedOperationException even with
                // the key present.
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    _contact = bundle.get("contact") as Contact?;
                    if (_contact == null) {
                        throw IllegalArgumentException("Argument \"contact\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw UnsupportedOperationException(Contact::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing key also throws, since no default exists, so callers either get a
                // non-null contact or an exception.
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue");
            }
            return CheckoutSignUpFragmentArgs(_contact);
        }
    }
}
