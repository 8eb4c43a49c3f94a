/*
 * Displays campaigns in a recycler view, with a loading, content and error switch and two tabs
 * that filter the list by status. onCreate attaches the injected presenter, wires the adapter and
 * its empty view into the list, and starts loadCampaigns. Results come back through the
 * CampaignsView methods. Tab selection changes only the adapter's status and never calls the
 * presenter. The error view's retry button repeats the same load, and the presenter is detached in
 * onDestroy before the superclass runs.
 */
package ru.cynetro.petrovich.ui.promos.campaigns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.remote.datamodels.CampaignsData
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.promos.campaigns.list.CampaignStatus
import ru.cynetro.petrovich.ui.promos.campaigns.list.CampaignsAdapter
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.MarginItemDecoration
import ru.cynetro.petrovich.util.ViewUtils

class CampaignsActivity : BaseActivity(), CampaignsView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CampaignsActivity::class.java)
        }
    }

    @Inject
    lateinit var campaignsPresenter: CampaignsPresenter
    @Inject
    lateinit var campaignsAdapter: CampaignsAdapter

    /**
     * Hands the whole data set to the adapter; which status is shown is chosen separately by the
     * tab listener through setStatus.
     */
    override fun showCampaigns(campaignsData: CampaignsData) {
        campaignsAdapter.setCampaigns(campaignsData)
    }

    override fun injectDependencies() {
        component().inject(this)
    }

    /**
     * These three methods index the ViewFlipper children as 0 loading, 1 content, 2 error, so the
     * child order in activity_campaigns must match.
     */
    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.viewFlipperCampaigns).displayedChild = 0
    }

    override fun showContent() {
        findViewById<ViewFlipper>(R.id.viewFlipperCampaigns).displayedChild = 1
    }

    override fun showError() {
        findViewById<ViewFlipper>(R.id.viewFlipperCampaigns).displayedChild = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaigns)
        // Attached before loadCampaigns at the end of onCreate, so the view is already set when
        // the first load starts.
        campaignsPresenter.attach(this)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.campaigns_title)
        ViewUtils.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar))

        val recyclerView = findViewById<EmptyRecyclerView>(R.id.recyclerViewCampaigns)
        recyclerView.adapter = campaignsAdapter
        // Margins are passed as dimension resource ids, not as pixel values.
        recyclerView.addItemDecoration(MarginItemDecoration(R.dimen.margin_16, R.dimen.margin_4, R.dimen.margin_16, R.dimen.margin_4, false))
        recyclerView.setEmptyView(findViewById<LinearLayout>(R.id.layoutCampaignsEmpty))

        findViewById<TabLayout>(R.id.tabLayoutCampaigns).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting or unselecting a tab needs no action because only the newly selected
            // position drives the status.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // When tab?.position is 0 the list is switched to ACTIVE and when it is 1 to DONE. A null
            // tab or any other value leaves the current status unchanged.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> campaignsAdapter.setStatus(CampaignStatus.ACTIVE)
                    1 -> campaignsAdapter.setStatus(CampaignStatus.DONE)
                }

            }
        })

        // Retry repeats exactly the initial load below, so a failed request can be rerun without
        // recreating the screen.
        findViewById<ErrorView>(R.id.errorViewCampaigns).setErrorButtonRetry { campaignsPresenter.loadCampaigns() }
        campaignsPresenter.loadCampaigns()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy ends the presenter link while the activity is still
        // intact.
        campaignsPresenter.detach()
        super.onDestroy()
    }

    override fun showTabs() {
        // setExpanded(true, false) expands the app bar without animation; hideTabs collapses it
        // and uses GONE, so the hidden tab strip takes no space.
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, false)
        findViewById<TabLayout>(R.id.tabLayoutCampaigns).setVisibility(View.VISIBLE)
    }

    override fun hideTabs() {
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        findViewById<TabLayout>(R.id.tabLayoutCampaigns).setVisibility(View.GONE)
    }
}
