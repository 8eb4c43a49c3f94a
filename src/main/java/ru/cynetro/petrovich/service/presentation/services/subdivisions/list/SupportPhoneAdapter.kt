/*
 * Shows a single support-phone row in a RecyclerView when phone is non-blank, and no rows
 * otherwise. The owner sets phone and onPhoneClicked, and the adapter reads them when it counts
 * and binds.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.format.PhoneFormatter
import ru.cynetro.petrovich.commonui.R
import ru.cynetro.petrovich.commonui.databinding.ContentSupportBlockBinding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.show

class SupportPhoneAdapter(
    phoneFormatter: PhoneFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var phone: String? = null
    var onPhoneClicked: (String) -> Unit = {}

    /**
     * Recomputed on every call from the current phone: one item for a non-blank number, zero for
     * null, empty or whitespace-only text.
     */
    override fun getItemCount(): Int = if (!phone.isNullOrBlank()) 1 else 0

    override fun getItemViewType(position: Int): Int = R.layout.content_support_block

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SupportPhoneViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SupportPhoneViewHolder
        // Copied to a local so the null check smart-casts, and so the click lambda keeps the
        // number shown at bind time even if phone changes later.
        val phone = this.phone
        with(viewHolder.binding) {
            if (!phone.isNullOrBlank()) {
                root.show()
                this.phone.text = phone
                this.phone.setThrottledClickListener(THROTTLE_DELAY_MS) {
                    onPhoneClicked(phone)
                }
            } else {
                // Reached when phone was cleared after the count was taken, so the row is hidden
                // instead of showing old text.
                root.hide()
            }
        }
    }

    inner class SupportPhoneViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.content_support_block)) {
        val binding by viewBinding(ContentSupportBlockBinding::bind)
    }

    companion object {
        /**
         * Throttle window in milliseconds passed to setThrottledClickListener for the phone tap.
         */
        private const val THROTTLE_DELAY_MS = 600L
    }
}
