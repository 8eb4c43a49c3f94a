/*
 * Lets the user pick a delivery date and time interval for one address during checkout. The
 * address, an optional earlier selection, a height-limit flag and an optional coupon number come
 * in as intent extras and go to the presenter, which loads the options and calls back into the
 * view methods here. Those callbacks fill the dates list and the intervals list, switch the
 * flipper between content, loading and error, and show errors as snackbars. Date taps, interval
 * taps, save and retry are all forwarded to the presenter. The presenter is attached in onCreate
 * before the first load and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.checkout.DeliveryDate
import ru.cynetro.petrovich.data.model.checkout.DeliveryIntervalType
import ru.cynetro.petrovich.data.model.checkout.SelectedDeliveryDate
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.adapter.DeliveryDateAdapter
import ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.adapter.DeliveryDateIntervalsAdapter
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.MarginItemDecoration
import ru.cynetro.petrovich.util.ViewUtils

class DeliveryDateActivity : BaseActivity(), DeliveryDateView {

    companion object {

        const val EXTRA_DELIVERY_ADDRESS = "ru.cynetro.petrovich.DeliveryAddress"
        const val EXTRA_SELECTED_DELIVERY_DATE = "ru.cynetro.petrovich.selectedDeliveryDate"
        const val EXTRA_HAS_HEIGHT_LIMITATIONS = "ru.cynetro.petrovich.heightLimit"
        const val EXTRA_COUPON_NUMBER = "ru.cynetro.petrovich.couponNumber"

        /**
         * Optional extras are left out when null, so the getParcelableExtra and getStringExtra
         * reads below return null for them. The height flag is always written, and readers default
         * it to false.
         */
        fun createIntent(
            context: Context,
            address: Address,
            selectedDeliveryDate: SelectedDeliveryDate?,
            hasHeightLimitations: Boolean,
            couponNumber: String?
        ): Intent {
            val intent = Intent(context, DeliveryDateActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_ADDRESS, address)
                if (selectedDeliveryDate != null) {
                    putExtra(EXTRA_SELECTED_DELIVERY_DATE, selectedDeliveryDate)
                }
                putExtra(EXTRA_HAS_HEIGHT_LIMITATIONS, hasHeightLimitations)
                if (couponNumber != null) {
                    putExtra(EXTRA_COUPON_NUMBER, couponNumber)
                }
            }

            return intent
        }
    }

    @Inject
    lateinit var deliveryDatePresenter: DeliveryDatePresenter

    @Inject
    lateinit var deliveryDateIntervalsAdapter: DeliveryDateIntervalsAdapter

    @Inject
    lateinit var deliveryDateAdapter: DeliveryDateAdapter

    /**
     * Built on first use by either showProgress or hideProgress, so hiding before any show builds
     * a dialog only to dismiss it.
     */
    private val progressDialog: Dialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delivery_date)

        // Attached before the loadDeliveryDates call at the end of onCreate so the presenter's
        // callbacks have a view to reach.
        deliveryDatePresenter.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.title = getString(R.string.checkout_delivery_date_title)
        ViewUtils.setupToolbar(this, toolbar)

        findViewById<AppCompatTextView>(R.id.buttonSave).setOnClickListener(::onNextClick)

        // Each tap reads the address from the intent again and throws if it is missing. It then
        // sends the same height flag and coupon used for the initial load along with the tapped
        // date.
        deliveryDateAdapter.setOnDateClickListener { deliveryDate ->

            val deliveryAddress = intent.getParcelableExtra<Address>(EXTRA_DELIVERY_ADDRESS)
                ?: throw IllegalStateException("Address may not be null")

            deliveryDatePresenter.onDateSelected(
                deliveryAddress,
                deliveryDate,
                intent.getBooleanExtra(EXTRA_HAS_HEIGHT_LIMITATIONS, false),
                intent.getStringExtra(EXTRA_COUPON_NUMBER)
            )
        }

        findViewById<RecyclerView>(R.id.recyclerViewDates).run {
            adapter = deliveryDateAdapter
            addItemDecoration(MarginItemDecoration(R.dimen.margin_8))
        }

        // Interval taps pass straight to the presenter, which keeps the choice until
        // confirmSelection is called.
        deliveryDateIntervalsAdapter.setOnIntervalClickListener { deliveryIntervalType, deliveryInterval, surcharge ->
            deliveryDatePresenter.onIntervalSelected(deliveryIntervalType, deliveryInterval, surcharge)
        }

        findViewById<RecyclerView>(R.id.recyclerViewIntervals).run {
            adapter = deliveryDateIntervalsAdapter
            addItemDecoration(DividerItemDecoration(this@DeliveryDateActivity, DividerItemDecoration.VERTICAL))
        }

        findViewById<ErrorView>(R.id.errorView).run {
            setErrorButtonRetry(::onRetryClick)
        }

        // The initial load sends the earlier selection if the caller supplied one, and null
        // otherwise.
        val deliveryAddress = intent.getParcelableExtra<Address>(EXTRA_DELIVERY_ADDRESS)
            ?: throw IllegalStateException("Address may not be null")

        deliveryDatePresenter.loadDeliveryDates(
            deliveryAddress,
            intent.getParcelableExtra(EXTRA_SELECTED_DELIVERY_DATE),
            intent.getBooleanExtra(EXTRA_HAS_HEIGHT_LIMITATIONS, false),
            intent.getStringExtra(EXTRA_COUPON_NUMBER)
        )
    }

    override fun onDestroy() {
        deliveryDatePresenter.detachView()

        super.onDestroy()
    }

    /**
     * With no selected date the first entry is highlighted, so dates must be non-empty in that
     * case or dates[0] throws.
     */
    override fun showDates(dates: List<DeliveryDate>, selectedDate: DeliveryDate?) {
        deliveryDateAdapter.setItems(dates, selectedDate ?: dates[0])
    }

    override fun showDeliveryIntervals(
        deliveryIntervals: List<DeliveryIntervalType>,
        selectedDeliveryDate: SelectedDeliveryDate
    ) {
        deliveryDateIntervalsAdapter.setItems(deliveryIntervals, selectedDeliveryDate)
    }

    override fun selectDate(selectedDate: DeliveryDate) {
        deliveryDateAdapter.setSelectedDate(selectedDate)
    }

    override fun showDescription(description: String) {
        findViewById<AppCompatTextView>(R.id.textViewDescription).run {
            // An empty description uses GONE, so the view takes no space in the layout.
            visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            text = description
        }
    }

    /**
     * The selection is returned under the same key createIntent reads from. A caller can therefore
     * pass it back as the earlier selection next time.
     */
    override fun returnSelectedDate(selectedDeliveryDate: SelectedDeliveryDate) {
        val result = Intent().apply {
            putExtra(EXTRA_SELECTED_DELIVERY_DATE, selectedDeliveryDate)
        }

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showContent() {
        // Child indices 0, 1 and 2 (content, loading, error) must match the child order of the
        // ViewFlipper in the layout.
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
    }

    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
    }

    override fun showErrorState() {
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 2
    }

    override fun showErrorMessage(errorMessage: String) {
        // The snackbar is anchored on the toolbar, as is the empty-date snackbar below.
        ViewUtils.showSnackbar(findViewById<Toolbar>(R.id.toolbar), errorMessage)
    }

    override fun showEmptyDateError() {
        ViewUtils.showSnackbar(
            findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.checkout_select_date_empty_error)
        )
    }

    private fun onNextClick(view: View) {
        deliveryDatePresenter.confirmSelection()
    }

    /**
     * Retry repeats the initial load with the original extras, including the earlier selection
     * from the intent rather than any date tapped since.
     */
    private fun onRetryClick(view: View) {
        val deliveryAddress = intent.getParcelableExtra<Address>(EXTRA_DELIVERY_ADDRESS)
            ?: throw IllegalStateException("Address may not be null")

        deliveryDatePresenter.loadDeliveryDates(
            deliveryAddress,
            intent.getParcelableExtra(EXTRA_SELECTED_DELIVERY_DATE),
            intent.getBooleanExtra(EXTRA_HAS_HEIGHT_LIMITATIONS, false),
            intent.getStringExtra(EXTRA_COUPON_NUMBER)
        )
    }

}
