/*
 * Lets the user edit order-history filters, which are the status, a date range and whether the
 * full or the filtered order list is shown, and returns the edited OrdersFilters with RESULT_OK.
 * The filters object comes from the intent and is shared mutable state: showFilters writes the
 * presenter's status and range into it, onClearFilters resets it, and finishWithResult sends the
 * same instance back. onCreate attaches the presenter and starts the load, then wires toolbar and
 * row clicks to the presenter. The presenter drives the ViewFlipper states, the progress dialog
 * and the date picker, and the picked range goes back to it through setDateRange.
 */
package ru.cynetro.petrovich.ui.ordershistory.ordershistoryfilters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.core.tracking.events.analytics.orders.AppliedTextFilterItem
import ru.cynetro.petrovich.data.model.OrdersFilters
import ru.cynetro.petrovich.data.model.OrdersStatusFilter
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DateFormatter
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class OrdersHistoryFiltersActivity : BaseActivity(), OrdersHistoryFiltersView {

    @Inject
    lateinit var ordersHistoryFiltersPresenter: OrdersHistoryFiltersPresenter

    /**
     * Read lazily on first use, so a missing extra throws only then. Every later access works on
     * this one instance.
     */
    private val filters: OrdersFilters by lazy {
        intent.getParcelableExtra<OrdersFilters>("ru.cynetro.petrovich.EXTRA.filters") ?: throw IllegalStateException("ordersFilters not may be null")
    }

    /**
     * Created on first use, so calling hideProgress before any showProgress creates a dialog just
     * to dismiss it.
     */
    private val progressDialog: Dialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    companion object {

        /**
         * The same key is used for the filters read and for the result extra in finishWithResult.
         */
        fun createIntent(context: Context, ordersFilters: OrdersFilters): Intent {
            val intent = Intent(context, OrdersHistoryFiltersActivity::class.java)
            intent.putExtra("ru.cynetro.petrovich.EXTRA.filters", ordersFilters)
            return intent
        }
    }

    // The year is only shown when the range spans more than one year
    private fun formatRange(range: Pair<Long, Long>): Pair<String?, String?> {
        // Both ends get the same format, so either both show the year or neither does. A range
        // running from late December into January shows the year on both ends; a range within one
        // year shows only day and month.
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = range.first
        val startYear = calendar.get(Calendar.YEAR)

        calendar.timeInMillis = range.second
        val endYear = calendar.get(Calendar.YEAR)

        val startDate = if (startYear == endYear) {
            DateFormatter.formatDayMonth(Date(range.first))
        } else {
            DateFormatter.formatDateWithYear(Date(range.first))
        }

        val endDate = if (startYear == endYear) {
            DateFormatter.formatDayMonth(Date(range.second))
        } else {
            DateFormatter.formatDateWithYear(Date(range.second))
        }
        return Pair<String?, String?>(startDate, endDate)
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.order_filters_title)
            setNavigationIcon(R.drawable.ic_close_black)
            // The close icon runs normal back handling rather than finishWithResult.
            setNavigationOnClickListener { onBackPressed() }
            inflateMenu(R.menu.menu_clear)
            setOnMenuItemClickListener {
                // Only the clear item is consumed; any other item returns false.
                if (it.itemId == R.id.action_clear) {
                    ordersHistoryFiltersPresenter.clearAllFilters()
                    true
                } else false
            }
        }
    }

    private fun setupListeners() {
        // Retry on the error state reloads through the presenter.
        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry { ordersHistoryFiltersPresenter.load() }
        findViewById<AppCompatTextView>(R.id.tvDateRange).setOnClickListener { ordersHistoryFiltersPresenter.onDateRangeClick() }
        findViewById<LinearLayout>(R.id.flbCompleted).setOnClickListener { ordersHistoryFiltersPresenter.onDoneStatusClick() }
        findViewById<LinearLayout>(R.id.flbInWork).setOnClickListener { ordersHistoryFiltersPresenter.onInProgressStatusClick() }
        findViewById<LinearLayout>(R.id.flbFull).setOnClickListener { ordersHistoryFiltersPresenter.onAllStatusClick() }
        findViewById<LinearLayout>(R.id.flbClear).setOnClickListener { ordersHistoryFiltersPresenter.onStatusClearClick() }
        // The filtered row passes true and the full-list row passes false. This matches
        // showFilters, which checks rbItemVisibleTextFiltered when isCompleteOrderList is true.
        findViewById<ConstraintLayout>(R.id.clItemVisibleTextFiltered).setOnClickListener { ordersHistoryFiltersPresenter.setCompleteOrderList(true) }
        findViewById<ConstraintLayout>(R.id.clItemVisibleTextFullOrderList).setOnClickListener { ordersHistoryFiltersPresenter.setCompleteOrderList(false) }
    }

    override fun showDateRangePicker() {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        // The current range is preselected; without one, the picker starts on today as both start
        // and end.
        filters.range?.let {
            builder.setSelection(androidx.core.util.Pair(it.first, it.second))
        } ?: builder.setSelection(androidx.core.util.Pair(MaterialDatePicker.todayInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds()))
        // The validator disables every day after today.
        val constraintsBuilderRange =
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
        builder.setCalendarConstraints(constraintsBuilderRange.build())
        builder.setTitleText(getString(R.string.order_filters_date_picker_title))
        val picker = builder.build()
        // Either end of the picked pair may be null. A Kotlin Pair is built only when both are
        // present; otherwise null is passed to the presenter.
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {
            val start = it.first
            val end = it.second
            ordersHistoryFiltersPresenter.setDateRange(if (start != null && end != null) Pair(start, end) else null)
        })
        picker.show(supportFragmentManager, "DateRangePicker")
    }

    override fun onClearFilters() {
        // Resets the shared filters object in place, so the cleared state is what finishWithResult
        // returns.
        filters.clearFilters()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("ru.cynetro.petrovich.EXTRA.filters", filters)
        // The tracked summary is the status value unless the status is ALL, followed by "range"
        // when a range is set, joined by ", ". For example, DONE with a range gives "<DONE value>,
        // range", and ALL with a range gives "range".
        if (filters.isFiltersApplied) {
            val appliedOrderFiltersStringBuilder = StringBuilder()
            if (filters.statusFilter !== OrdersStatusFilter.ALL) {
                appliedOrderFiltersStringBuilder.append(filters.statusFilter.value)
            }
            // The whole apply/append chain is the body of this if, so "range" is appended only
            // when a range exists.
            if (filters.range != null) appliedOrderFiltersStringBuilder.apply { if (length > 0) append(", ") }
                .append("range")
            ordersHistoryFiltersPresenter.trackEvents(
                AppliedTextFilterItem(appliedOrderFiltersStringBuilder.toString())
            )
        }
        // The result carries the same filters instance that showFilters and onClearFilters
        // modified.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showContent() {
        // The flipper children are 0 for content, 1 for loading and 2 for error; these indices
        // must follow the child order in the layout.
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
    }

    override fun showError() {
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 2
    }

    override fun showErrorMessage(error: String) {
        ViewUtils.showMessage(findViewById(R.id.toolbar), error)
    }

    override fun showLoading() {
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_history_filters)
        // The presenter is attached before load so it can call back into this view. setContentView
        // has already run, so the callbacks can find their views.
        ordersHistoryFiltersPresenter.attach(this)
        ordersHistoryFiltersPresenter.load()
        setupToolbar()
        setupListeners()
    }

    override fun onDestroy() {
        // Detaching first stops the presenter from calling into the view while the activity is
        // being destroyed.
        ordersHistoryFiltersPresenter.detach()
        super.onDestroy()
    }

    override fun showFilters(statusFilter: OrdersStatusFilter?, range: Pair<Long, Long>?, isCompleteOrderList: Boolean) {
        // A null status or range keeps the value already in filters, so this method never clears
        // them. In this file only onClearFilters resets them.
        if (statusFilter != null) filters.statusFilter = statusFilter

        range?.let { filters.range = it }

        findViewById<RadioButton>(R.id.rbAll).isChecked = filters.statusFilter === OrdersStatusFilter.ALL
        findViewById<RadioButton>(R.id.rbCompleted).isChecked = filters.statusFilter === OrdersStatusFilter.DONE
        findViewById<RadioButton>(R.id.rbInWork).isChecked = filters.statusFilter === OrdersStatusFilter.IN_PROGRESS
        // Shows "start - end" from formatRange, or the not-selected text when there is no range.
        findViewById<TextView>(R.id.tvDateRangeValue).text = filters.range?.let {
            val formattedRange = formatRange(it)
            formattedRange.first + " - " + formattedRange.second
        } ?: getString(R.string.order_filters_date_range_not_selected_text)

        // The two list-visibility radios are always set as opposites.
        findViewById<RadioButton>(R.id.rbItemVisibleTextFiltered).isChecked = isCompleteOrderList
        findViewById<RadioButton>(R.id.rbItemVisibleTextFullOrderList).isChecked = !isCompleteOrderList
    }
}
