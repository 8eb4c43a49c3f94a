/*
 * Declares where the sign-up flow can go next; each method returns a deep-link command instead of
 * navigating itself, so the caller decides when to dispatch it.
 */
package auth.signup

import ru.cynetro.petrovich.auth.presentation.signup.SignUpMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commoncore.data.model.Phone

interface SignUpOutDestinations {
    fun openDashboard(): NavigationCommand.DeepLinkCommand
    fun openProductWithStack(productCode: Int, sectionCode: Int): NavigationCommand.DeepLinkCommand
    fun openProfileWithStack(): NavigationCommand.DeepLinkCommand
    fun openCartWithStack(): NavigationCommand.DeepLinkCommand
    fun openEstimates(): NavigationCommand.DeepLinkCommand
    fun openPinCode(pinCode: String): NavigationCommand.DeepLinkCommand
    /**
     * Passes the product and section codes onward, the same optional codes carried by
     * SignUpFragmentArgs.
     */
    fun openSignUpConfirm(
        signUpMode: SignUpMode,
        countryCode: String,
        nationalNumber: String,
        phone: Phone,
        productCode: Int,
        sectionCode: Int
    ): NavigationCommand.DeepLinkCommand
}
