package ru.cynetro.petrovich.ui.forceupdate

import javax.inject.Inject
import ru.cynetro.petrovich.ui.base.BasePresenter

/** The app is too old to go on: it is updated from the phone's store, or the shop's site opens instead. */
class ForceUpdatePresenter @Inject constructor() : BasePresenter<ForceUpdateView>() {

    fun onUpdateClick() {
        view?.openAppMarket()
    }

    fun onOpenSiteClick() {
        view?.openSite()
    }
}
