/*
 * Declares the one navigation the card activation flow needs: opening a card by its number.
 */
package cardactivation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CardActivationDestinations {

    fun navigateToCard(cardNumber: String): NavigationCommand.DeepLinkCommand

}
