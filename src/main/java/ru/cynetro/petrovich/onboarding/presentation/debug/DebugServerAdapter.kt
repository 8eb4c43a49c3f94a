/*
 * RecyclerView adapter listing a fixed set of four servers, showing each by title or URL and
 * marking the selected one with a check icon. A tap only reports the server through
 * onChangeServer. The caller must then update selectedServer and notify the adapter, because
 * nothing here changes the selection or rebinds rows.
 */
package ru.cynetro.petrovich.onboarding.presentation.debug

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.ui.extensions.setStartEndDrawables
import ru.cynetro.petrovich.commonnetwork.data.model.Server
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.ItemDebugBinding
import app.viewholder.BaseViewHolder

class DebugServerAdapter(
    private val endpointRepository: EndpointRepository
) : RecyclerView.Adapter<DebugServerAdapter.DebugServerViewHolder>() {

    /**
     * Compared with each row's server on bind; null means no row gets the check mark.
     */
    var selectedServer: Server? = null

    var onChangeServer: (server: Server) -> Unit = {}

    private val servers: List<Server> = listOf(
        Server.DEV,
        Server.PREPROD,
        Server.RELEASE,
        Server.CUSTOM
    )

    override fun getItemCount(): Int = servers.size

    override fun onBindViewHolder(holder: DebugServerViewHolder, position: Int) {
        val server = servers[position]
        // A blank title falls back to the server URL, so rows with no title still show text.
        holder.binding.textView.text = server.title.ifBlank { server.url }

        if (this.selectedServer == server)
            holder.binding.textView.setStartEndDrawables(
                start = R.drawable.ic_check_24
            )
        else
            holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // The listener is set again on every bind, so a reused view reports the server for its
        // current position.
        holder.binding.textView.setOnClickListener {
            onChangeServer(server)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugServerViewHolder =
        DebugServerViewHolder(parent)

    inner class DebugServerViewHolder(parent: ViewGroup) :
        BaseViewHolder<Server>(parent.inflate(R.layout.item_debug)) {

        val binding by viewBinding(ItemDebugBinding::bind)
    }
}
