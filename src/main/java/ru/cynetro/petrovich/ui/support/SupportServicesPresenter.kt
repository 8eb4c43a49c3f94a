/*
 * Passes a tapped link to the support screen to open, while a screen is attached.
 */
package ru.cynetro.petrovich.ui.support

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter

class SupportServicesPresenter @Inject constructor() : BasePresenter<SupportServicesView>() {

    fun openLink(url: String) {
        view?.openUrl(url)
    }
}
