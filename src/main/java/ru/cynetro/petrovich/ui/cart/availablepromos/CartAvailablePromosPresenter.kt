/*
 * An injected presenter for a plain BaseView that adds nothing to BasePresenter.
 */
package ru.cynetro.petrovich.ui.cart.availablepromos

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter
import ru.cynetro.petrovich.ui.base.BaseView

class CartAvailablePromosPresenter @Inject constructor() : BasePresenter<BaseView>()
