/*
 * Declares the two navigation commands the checkout sign-up screen emits: on to confirmation with
 * the entered first name, last name and phone, or back.
 */
package checkout.signup

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

public interface CheckoutSignUpOutDestinations {
    public abstract fun toConfirmation(
        firstName: String,
        lastName: String,
        phone: Phone
    ): NavigationCommand.DeepLinkCommand

    public abstract fun toBack(): NavigationCommand.DeepLinkCommand
}
