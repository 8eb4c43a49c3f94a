/*
 * Loads the campaigns into the screen. It shows loading first; on success it shows the tabs only
 * when some campaign is done, then the data and the content. Any error shows the error state.
 */
package ru.cynetro.petrovich.ui.promos.campaigns

import javax.inject.Inject
import ru.cynetro.petrovich.data.repository.PromosRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/** Loads the user's campaigns; the active and done tabs show only when finished campaigns exist. */
class CampaignsPresenter @Inject constructor(
    private val promosRepository: PromosRepository
) : BasePresenter<CampaignsView>() {

    fun attach(view: CampaignsView) = attachView(view)

    fun detach() = detachView()

    fun loadCampaigns() {
        view?.showLoading()
        subscribe(promosRepository.getCampaigns(), { campaigns ->
            view?.run {
                // A null done list and an empty one both hide the tabs.
                if (campaigns.done.isNullOrEmpty()) hideTabs() else showTabs()
                showCampaigns(campaigns)
                showContent()
            }
        }, { view?.showError() })
    }
}
