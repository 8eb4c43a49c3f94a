/*
 * Navigation targets the phone input screen can leave for, each given as a deep link command; the
 * SMS code target carries the sign-in mode, the phone and the product and section codes.
 */
package app.phoneinput

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

interface OutDestinations {
    fun openDashboard(): NavigationCommand.DeepLinkCommand
    fun openProductCard(productCode: Int, sectionId: Int): NavigationCommand.DeepLinkCommand
    fun openCart(): NavigationCommand.DeepLinkCommand
    fun openProfile(): NavigationCommand.DeepLinkCommand
    fun openEstimates(): NavigationCommand.DeepLinkCommand
    /**
     * sectionCode here is filled from what PhoneInputFragmentArgs names sectionCode.
     */
    fun openSmsCode(signInMode: SignInMode, phone: Phone, productCode: Int, sectionCode: Int): NavigationCommand.DeepLinkCommand
}
