package ru.cynetro.petrovich.ui.cart.onboarding

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The groups page is shown when the cart has more than one group, the bonus card page from one
 * group up.
 */
class CartOnboardingPresenter @Inject constructor() : BasePresenter<CartOnboardingView>() {

    fun setGroupCount(groupCount: Int) {
        val types = ArrayList<CartOnboardingType>()
        if (groupCount > 1) types.add(CartOnboardingType.GROUPS)
        if (groupCount > 0) types.add(CartOnboardingType.BONUS_CARD)
        view?.showTypes(types)
    }
}
