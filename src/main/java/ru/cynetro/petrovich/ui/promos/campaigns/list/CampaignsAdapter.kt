/*
 * Keeps the whole campaigns data and lists either its active or its done campaigns, depending on
 * the status. Each setter recomputes the list and redraws all rows, so data and status can be set
 * in any order.
 */
package ru.cynetro.petrovich.ui.promos.campaigns.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Campaign
import ru.cynetro.petrovich.data.remote.datamodels.CampaignsData

/** The campaigns of one status (active first): title, description and dates of each. */
class CampaignsAdapter @Inject constructor() : RecyclerView.Adapter<CampaignsAdapter.ViewHolder>() {

    /**
     * Null until setCampaigns is called. Until then either status gives an empty list.
     */
    private var campaignsData: CampaignsData? = null
    /**
     * The list starts on the active campaigns until setStatus says otherwise.
     */
    private var status = CampaignStatus.ACTIVE
    private var campaigns: List<Campaign> = emptyList()

    fun setCampaigns(campaignsData: CampaignsData) {
        this.campaignsData = campaignsData
        update()
    }

    fun setStatus(status: CampaignStatus) {
        this.status = status
        update()
    }

    private fun update() {
        // A missing list for the chosen status becomes empty, so the item count is 0 rather than
        // failing.
        campaigns = when (status) {
            CampaignStatus.ACTIVE -> campaignsData?.active
            CampaignStatus.DONE -> campaignsData?.done
        }.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = campaigns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_campaign, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(campaigns[position])

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.textViewCampaignTitle)
        private val description = itemView.findViewById<TextView>(R.id.textViewCampaignDescription)
        private val dates = itemView.findViewById<TextView>(R.id.textViewCampaignDates)

        fun bind(campaign: Campaign) {
            title.text = campaign.title
            description.text = campaign.description
            // Only the dates that are present are joined. A start alone shows just the start, both
            // show "start – end", and neither leaves the text empty.
            dates.text = listOfNotNull(campaign.startDate, campaign.endDate).joinToString(" – ")
        }
    }
}
