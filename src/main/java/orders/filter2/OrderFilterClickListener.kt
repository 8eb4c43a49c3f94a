/*
 * Routes every click through one listener that switches on an integer code. Each branch casts
 * target to the type it expects and runs that screen's action: opening the order filter,
 * publishing filter data, going back, creating a company, deleting a profile, returning an
 * estimate action, handling an all-products tap, picking a file, or showing an alert. The caller
 * must pair each code with a matching target, because a mismatched target fails the cast with
 * ClassCastException. Every code outside 0–8 reaches the VerificationFragment branch.
 */
package orders.filter2

import ru.cynetro.petrovich.R

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import promos.holder.AllProductsViewHolder
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment
import ru.cynetro.petrovich.orders.presentation.webview.PaymentWebViewFragment
import ru.cynetro.petrovich.profile.presentation.changephone.ChangePhoneFragment
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment
import ru.cynetro.petrovich.profile.presentation.deleteprofile.DeleteProfileFragment
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment

// clickType selects the handler; target is the screen or holder it acts on
class OrderFilterClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            1 -> {
                // After this cast, Kotlin's smart cast lets the following lines use target as an
                // OrdersFragment.
                target as OrdersFragment
                with(target.getViewModel()) {
                    val filterDataOrders = this.filterDataLiveData.value
                    // Filters already held in the live data are reused. A null or empty list falls
                    // back to orderFilterHelper.buildFilters, so the filter screen is not opened
                    // with an empty list taken from here.
                    val filters = if (filterDataOrders?.filters.isNullOrEmpty()) {
                        this.orderFilterHelper.buildFilters()
                    } else {
                        this.filterDataLiveData.value?.filters.orEmpty()
                    }

                    // Navigation only happens when settingsOrders is set; with null settings the
                    // click does nothing.
                    this.settingsOrders?.let {
                        navigate(
                            NavigationCommand.DirectionsCommand(
                                this.ordersNavigation.toOrderFilter(
                                    it,
                                    this.searchQueryResult.value,
                                    filters
                                ),
                                null
                            )
                        )
                    }
                }
            }
            0 -> {
                target as OrderFilterFragment
                with(target.viewModel) {
                    // Posts only when the filter screen holds successfully loaded data. postValue
                    // delivers the value later on the main thread, not during this click.
                    getCurrentFilterData()?.let {
                        this.filterDataSingle.postValue(it)
                    }
                }
            }
            2 -> {
                target as PaymentWebViewFragment
                target.sendResult()
                target.viewModel.navigateBack(null, null)
            }
            3 -> {
                target as ChangePhoneFragment
                target.viewModel.navigateBack(null, null)
            }
            4 -> {
                target as CompaniesFragment
                with(target.viewModel) {
                    navigate(NavigationCommand.DirectionsCommand(this.companiesNavigation.toCreateCompany(), null))
                }
            }
            5 -> {
                target as DeleteProfileFragment
                // The field is read at click time, so an empty field passes an empty string to
                // delete.
                target.hideKeyboard()
                val viewModel = target.viewModel

                val message: String = target.binding.field.text.toString()
                viewModel.delete(message)
            }
            6 -> {
                target as ActionsOnEstimateDialogFragment
                target.sendResult(ActionOnEstimate.DELETE)
            }
            7 -> {
                target as AllProductsViewHolder
                target.onAllProductsClick.invoke()
            }
            8 -> {
                target as FilePickerPlugin
                target.contentLauncher?.launch("*/*")
                target.bottomSheetDialog?.dismiss()
            }
            else -> {
                // The positive button has no listener, so pressing it only closes the alert.
                target as VerificationFragment
                MaterialAlertDialogBuilder(target.requireContext())
                    .setTitle(target.getString(R.string.verification_alert_title))
                    .setMessage(target.getString(R.string.verification_alert_message))
                    .setPositiveButton(R.string.verification_alert_button, null)
                    .show()
            }
        }
    }
}
