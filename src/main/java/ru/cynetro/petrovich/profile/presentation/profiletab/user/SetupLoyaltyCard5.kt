/*
 * Shows a two-button dialog about enabling the loyalty card. The positive button adds
 * UserLoyaltyNumberInputFragment to the parent fragment manager's navigation container. The
 * negative button confirms enabling the loyalty switch in the view model.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.fragment.app.commit
import dialog.AlertDialogBuilder
import ru.cynetro.petrovich.profile.R

internal class SetupLoyaltyCard5(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must run while it is.
        val context = fragment.requireContext()
        val cb = {
            fragment.viewModel.confirmEnableLoyaltySwitch(true)
        }
        val showMoreClicked = {
            fragment.parentFragmentManager.commit {
                add(
                    ru.cynetro.petrovich.profile.R.id.navigationContainerFragment,
                    UserLoyaltyNumberInputFragment.newInstance("", false)
                )
                // Back pops this transaction, removing the added input fragment and showing what
                // was beneath it again.
                addToBackStack(null)
            }
            Unit
        }
        AlertDialogBuilder(context).run {
            setTitle(R.string.enable_loyalty_title)
            setMessage(R.string.enable_loyalty_message)
            setPositiveButton(R.string.enable_loyalty_show_more) { _, _ ->
                showMoreClicked()
            }
            setNegativeButton(R.string.enable_loyalty_positive_button) { _, _ ->
                cb()
            }
            create().show()
        }
    }
}
