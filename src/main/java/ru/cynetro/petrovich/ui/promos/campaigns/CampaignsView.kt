package ru.cynetro.petrovich.ui.promos.campaigns

import ru.cynetro.petrovich.data.remote.datamodels.CampaignsData

/** The campaigns screen as its presenter drives it. */
interface CampaignsView {
    fun showLoading()
    fun showContent()
    fun showError()
    fun showCampaigns(campaignsData: CampaignsData)
    fun showTabs()
    fun hideTabs()
}
