package ru.cynetro.petrovich.cart.presentation.cart.company.input

import androidx.navigation.NavDirections
import providers.reusable.CartInputCompanyToSearchByInnAction

/** The company input's actions (cart_graph): the search by INN, with the INN typed so far. */
object CartInputCompanyFragmentDirections {
    fun actionSearchByInnFromCartInputCompanyFragment(inn: String?): NavDirections = CartInputCompanyToSearchByInnAction(inn)
}
