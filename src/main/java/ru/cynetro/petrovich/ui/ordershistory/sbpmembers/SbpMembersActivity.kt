/*
 * Shows the banks that can pay an order and opens the chosen bank's payment link, then finishes
 * with RESULT_OK once payment completes. createIntent stores the orderId. onCreate attaches the
 * presenter and starts loadMembers with that id. The presenter then drives the screen through the
 * SbpMembersView callbacks: the flipper state, the adapter items, and the description and QR
 * button texts. A bank tap goes from the adapter to presenter.onBankSelected and, through
 * openBankApp, to an ACTION_VIEW intent followed by onPaymentStarted. Each onStart calls
 * checkPaymentStatus, so coming back from the bank app can end in onPaymentCompleted.
 */
package ru.cynetro.petrovich.ui.ordershistory.sbpmembers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.BankInfo
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity
import ru.cynetro.petrovich.ui.ordershistory.sbpmembers.adapter.SbpMembersAdapter
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.MarginItemDecoration
import ru.cynetro.petrovich.util.ViewUtils

class SbpMembersActivity : BaseActivity(), SbpMembersView {

    @Inject
    lateinit var sbpMembersPresenter: SbpMembersPresenter
    @Inject
    lateinit var membersAdapter: SbpMembersAdapter

    override fun injectDependencies() {
        component().inject(this)
    }

    override fun showMembers(members: List<BankInfo>) {
        membersAdapter.setItems(members)
    }

    override fun showLoading() {
        // The flipper children are indexed 0 for loading, 1 for content and 2 for error; the
        // layout's child order must match these numbers.
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 0
    }

    override fun showQrButton(payload: String, isMembersEmpty: Boolean) {
        val showQrButton = findViewById<AppCompatTextView>(R.id.showQrButton)
        // The label depends on whether the bank list is empty; each call sets the click listener
        // again, replacing the previous one.
        showQrButton.text = if (isMembersEmpty) {
            getString(R.string.sbp_members_show_qr_button_empty_list)
        } else {
            getString(R.string.sbp_members_show_qr_button)
        }
        showQrButton.setOnClickListener(::onShowQrClicked)
    }

    override fun showContent() {
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 1
    }

    override fun showError() {
        findViewById<ViewFlipper>(R.id.flipper).displayedChild = 2
    }

    /**
     * Not part of the view interface; the snackbar is anchored on the toolbar.
     */
    fun showErrorMessage(errorMessage: String) {
        ViewUtils.showSnackbar(findViewById(R.id.toolbar), errorMessage)
    }

    override fun showDescription(isMembersEmpty: Boolean) {
        findViewById<AppCompatTextView>(R.id.description).text = if (isMembersEmpty) {
            getString(R.string.sbp_members_description_empty_list)
        } else {
            getString(R.string.sbp_members_description)
        }
    }

    private fun onShowQrClicked(view: View) {
        sbpMembersPresenter.onShowQr()
    }

    override fun openChromeTab(payload: String) {
        startActivity(ChromeTabResolverActivity.createIntent(this, payload))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbp_members)
        ViewUtils.setupToolbar(this, findViewById(R.id.toolbar))

        // Attaching before loadMembers means any callback the presenter makes while loading
        // already has a view to reach.
        sbpMembersPresenter.attachView(this)
        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry(::onErrorRetryClicked)

        // A missing orderId aborts the screen with IllegalStateException; the key must match the
        // one written by createIntent.
        val orderId = intent.getStringExtra("ru.cynetro.petrovich.orderId")
            ?: throw IllegalStateException("orderId may not be null")
        sbpMembersPresenter.loadMembers(orderId, this.packageManager)

        // Items passed to showMembers go into this injected adapter even before it is set on the
        // RecyclerView, so members delivered early still appear once it is attached.
        membersAdapter.setOnBankSelected {
            sbpMembersPresenter.onBankSelected(it)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = membersAdapter
        recyclerView.addItemDecoration(
            MarginItemDecoration(
                top = R.dimen.margin_16, bottom = R.dimen.margin_16
            )
        )
    }

    private fun onErrorRetryClicked(view: View) {
        // Retry reads the same extra and repeats the initial load from scratch.
        val orderId = intent.getStringExtra("ru.cynetro.petrovich.orderId")
            ?: throw IllegalStateException("orderId may not be null")
        sbpMembersPresenter.loadMembers(orderId, this.packageManager)
    }

    override fun onDestroy() {
        sbpMembersPresenter.detachView()
        super.onDestroy()
    }

    override fun openBankApp(bankInfo: BankInfo) {
        try {
            // onPaymentStarted runs only if startActivity did not throw. When no app can handle
            // the payment link, ActivityNotFoundException is caught and a snackbar is shown
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bankInfo.paymentLink)))
            sbpMembersPresenter.onPaymentStarted()
        } catch (exception: ActivityNotFoundException) {
            val errorMsg = getString(R.string.sbp_members_description_empty_list)
            showErrorMessage(errorMsg)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on first display and again whenever the screen returns to the foreground,
        // for example after the bank app, so the payment status is re-checked each time.
        sbpMembersPresenter.checkPaymentStatus()
    }

    override fun onPaymentCompleted() {
        // The result carries no data; the caller only learns that payment completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        fun createIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, SbpMembersActivity::class.java)
            intent.putExtra("ru.cynetro.petrovich.orderId", orderId)
            return intent
        }
    }
}
