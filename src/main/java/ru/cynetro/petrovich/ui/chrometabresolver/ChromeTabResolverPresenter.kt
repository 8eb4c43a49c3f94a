package ru.cynetro.petrovich.ui.chrometabresolver

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter

/** Hands the screen's link to its view to open. */
class ChromeTabResolverPresenter @Inject constructor() : BasePresenter<ChromeTabResolverView>() {
    fun start(url: String) {
        view?.openUrl(url)
    }
}
