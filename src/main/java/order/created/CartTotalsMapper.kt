package order.created

import androidx.navigation.NavDirections
import ru.cynetro.petrovich.contacts.data.model.Contact

/** Where the order created screen leads inside the checkout: the sign-up offer. */
class CartTotalsMapper {
    fun toCheckoutSignUp(contact: Contact): NavDirections = ActionOrderCreatedFragmentToCheckoutSignUpFragment(contact)
}
