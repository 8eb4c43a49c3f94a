/*
 * Shows a dialog for the chosen loyalty type, with CLUB and UB each using their own strings and
 * web page. The positive button passes the normalized web URL to the fragment's
 * onDialogTransferMoreClicked. The negative button calls onDialogTransferSwitchClicked with the
 * same type. Any other type shows nothing.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import dialog.AlertDialogBuilder
import app.numeric.normalizeSiteUrl
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.main.R

class LoyaltyTypeDialogAction(private val fragment: DashboardFragment) :
    (LoyaltyType) -> Unit {
    override fun invoke(type: LoyaltyType) {
        when (type) {
            LoyaltyType.CLUB -> {
                // The URL is resolved and normalized before the dialog is built, so the button
                // listener captures a fixed string.
                val clubTransferWebUrl =
                    fragment.resources.getString(R.string.loyalty_club_transfer_web).normalizeSiteUrl()
                // requireContext throws if the fragment is not attached, so this must run while
                // the fragment is attached.
                AlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.loyalty_club_transfer_dialog_title)
                    setMessage(R.string.loyalty_club_transfer_dialog_text)
                    setPositiveButton(R.string.loyalty_club_transfer_dialog_positive_button) { _, _ ->
                        fragment.onDialogTransferMoreClicked(
                            webUrl = clubTransferWebUrl
                        )
                    }
                    setNegativeButton(R.string.loyalty_club_transfer_dialog_negative_button) { _, _ ->
                        fragment.onDialogTransferSwitchClicked(type)
                    }
                }.create().show()
            }

            LoyaltyType.UB -> {
                // Named like the CLUB branch's variable, but this one holds the UB transfer page.
                val clubTransferWebUrl =
                    fragment.resources.getString(R.string.loyalty_ub_transfer_web).normalizeSiteUrl()
                AlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.loyalty_ub_transfer_dialog_title)
                    setMessage(R.string.loyalty_ub_transfer_dialog_text)
                    setPositiveButton(R.string.loyalty_ub_transfer_dialog_positive_button) { _, _ ->
                        fragment.onDialogTransferMoreClicked(
                            webUrl = clubTransferWebUrl
                        )
                    }
                    setNegativeButton(R.string.loyalty_ub_transfer_dialog_negative_button) { _, _ ->
                        fragment.onDialogTransferSwitchClicked(type)
                    }
                }.create().show()
            }

            else -> {

            }
        }
    }
}
