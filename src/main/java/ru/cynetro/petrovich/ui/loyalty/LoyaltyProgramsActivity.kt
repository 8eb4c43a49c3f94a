/*
 * Shows loyalty program information in one of two modes, chosen by a serialized extra in the
 * intent. Choose mode shows two radio rows that act as one choice. Web mode loads a program page
 * into a WebView that is created at runtime and added to a container. The presenter is attached in
 * onCreate and receives the user's actions. It drives the screen back through loadUrl, the
 * progress methods, the three content states and the dialogs. The screen flipper uses child 0 for
 * web and child 1 for choose. The content flipper uses child 0 for choose, child 1 for web and
 * child 2 for error. The WebView is torn down on leaving by back and in onDestroy.
 */
package ru.cynetro.petrovich.ui.loyalty

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.loyalty.AboutLoyaltyState
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType
import app.numeric.orFalse
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class LoyaltyProgramsActivity : BaseActivity(), LoyaltyProgramsView {

    /**
     * Both factories write the mode under the key that stateLazy reads. Only createWebIntent adds
     * the info type, which web mode needs.
     */
    companion object {
        fun createChooseIntent(context: Context): Intent {
            val intent = Intent(context, LoyaltyProgramsActivity::class.java)
            intent.putExtra("ru.cynetro.petrovich.state", AboutLoyaltyState.CHOOSE)
            return intent
        }

        fun createWebIntent(context: Context, loyaltyInfoType: LoyaltyInfoType): Intent {
            val intent = Intent(context, LoyaltyProgramsActivity::class.java)
            intent.putExtra("ru.cynetro.petrovich.state", AboutLoyaltyState.WEB_VIEW)
            intent.putExtra("ru.cynetro.petrovich.loyaltyInfoType", loyaltyInfoType)
            return intent
        }
    }

    @Inject
    lateinit var loyaltyProgramsPresenter: LoyaltyProgramsPresenter

    private var webView: WebView? = null

    /**
     * The mode is evaluated on first access in onCreate. A missing or wrongly typed extra throws
     * IllegalStateException, so an intent built without these factories fails at startup.
     */
    private val stateLazy = lazy {
        intent.getSerializableExtra("ru.cynetro.petrovich.state") as? AboutLoyaltyState
                ?: throw IllegalStateException("State can't be null")
    }

    /**
     * This is evaluated only when first read. A choose-mode intent without this extra works until
     * something reads loyaltyInfoType, and then it throws.
     */
    private val infoTypeLazy = lazy {
        intent.getSerializableExtra("ru.cynetro.petrovich.loyaltyInfoType") as? LoyaltyInfoType
                ?: throw IllegalStateException("LoyaltyInfoType can't be null for SCREEN_STATE_WEB_VIEW")
    }

    /**
     * The dialog is created by whichever of showProgress or hideProgress runs first, and the same
     * instance is reused after that.
     */
    private val progressDialogLazy = lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    private val loyaltyInfoType: LoyaltyInfoType
        get() = infoTypeLazy.value

    private val progressDialog: Dialog
        get() = progressDialogLazy.value

    private val aboutState: AboutLoyaltyState
        get() = stateLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_programs)
        loyaltyProgramsPresenter.attachView(this)
        ViewUtils.setupToolbar(this, findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.loyalty_main_title)
        // Tapping either row checks its own radio button and clears the other, so the two rows
        // behave as a single-choice group.
        findViewById<ConstraintLayout>(R.id.layoutUb).setOnClickListener {
            findViewById<RadioButton>(R.id.radioButtonUb).isChecked = true
            findViewById<RadioButton>(R.id.radioButtonClub).isChecked = false
        }
        findViewById<ConstraintLayout>(R.id.layoutClub).setOnClickListener {
            findViewById<RadioButton>(R.id.radioButtonUb).isChecked = false
            findViewById<RadioButton>(R.id.radioButtonClub).isChecked = true
        }

        when (aboutState) {
            AboutLoyaltyState.CHOOSE -> showChooseState()
            AboutLoyaltyState.WEB_VIEW -> showWebState()
        }
    }

    /**
     * The WebView is blanked and paused before destroy so it stops working on the page. The
     * container is emptied even when no WebView was ever created, as in choose mode.
     */
    private fun clearWebView() {
        webView?.apply {
            clearHistory()
            clearCache(false)
            loadUrl("about:blank")
            onPause()
            removeAllViews()
            destroy()
        }
        findViewById<FrameLayout>(R.id.frameLayoutWebView).removeAllViews()
    }

    /**
     * TO_UB and UB share one page. CLUB is the only type that points to a different site.
     */
    private fun resolveUrl() = when (loyaltyInfoType) {
        LoyaltyInfoType.TO_CLUB -> "https://store.example/loyalties/about/kdp/?pet_content_only=1"
        LoyaltyInfoType.TO_UB, LoyaltyInfoType.UB -> "https://store.example/loyalties/about/ub/?pet_content_only=1"
        LoyaltyInfoType.ALL -> "https://store.example/loyalties/about/?pet_content_only=1"
        LoyaltyInfoType.CLUB -> "https://m.bonus.example/"
    }

    private fun showChooseState() {
        findViewById<ViewFlipper>(R.id.viewFlipperScreen).displayedChild = 1
        // Opens another instance of this activity in web mode with ALL, on top of the current one.
        findViewById<AppCompatTextView>(R.id.textViewAboutPrograms).setOnClickListener {
            startActivity(createWebIntent(this@LoyaltyProgramsActivity, LoyaltyInfoType.ALL))
        }
        findViewById<AppCompatTextView>(R.id.textViewChoose).apply {
            visibility = View.VISIBLE
            text = getString(R.string.loyalty_choose_program)
            setOnClickListener {
                // Club takes priority if both buttons are checked. null is sent when neither is
                // checked.
                loyaltyProgramsPresenter.onChooseSelectedLoyalty(
                        when {
                            this@LoyaltyProgramsActivity.findViewById<RadioButton>(R.id.radioButtonClub).isChecked -> LoyaltyType.CLUB
                            this@LoyaltyProgramsActivity.findViewById<RadioButton>(R.id.radioButtonUb).isChecked -> LoyaltyType.UB
                            else -> null
                        }
                )
            }
        }
    }

    private fun showWebState() {

        findViewById<ViewFlipper>(R.id.viewFlipperScreen).displayedChild = 0

        findViewById<AppCompatTextView>(R.id.textViewChoose).apply {
            // Only TO_CLUB and TO_UB get a label and an action. Other types get empty text and no
            // listener. Visibility is decided separately in updateChooseButtonVisibility.
            when (loyaltyInfoType) {
                LoyaltyInfoType.TO_CLUB -> {
                    text = getString(R.string.loyalty_choose_club)
                    setOnClickListener {
                        loyaltyProgramsPresenter.onChooseLoyalty(LoyaltyType.CLUB)
                    }
                }
                LoyaltyInfoType.TO_UB -> {
                    text = getString(R.string.loyalty_choose_ub)
                    setOnClickListener {
                        loyaltyProgramsPresenter.onChooseLoyalty(LoyaltyType.UB)
                    }
                }
                else -> {
                    text = ""
                    setOnClickListener(null)
                }
            }
        }
        // The WebView must exist before the presenter asks for a load, because loadUrl does
        // nothing while webView is null.
        setupWebView()
        loyaltyProgramsPresenter.loadPage(resolveUrl())
        // Retry asks the presenter to load the same URL that resolveUrl produced for the first
        // load.
        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry {
            loyaltyProgramsPresenter.loadPage(resolveUrl())
        }
    }

    private fun setupWebView() {
        webView = WebView(this)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // resumeTimers acts on JavaScript timers for all WebViews in the process, not just
            // this one.
            resumeTimers()
            webViewClient = object : WebViewClient() {
                // The presenter gets false if the error child is on screen when the page finishes,
                // and true otherwise.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // child 2 of the content flipper is the error state
                    loyaltyProgramsPresenter.onPageLoaded(
                        this@LoyaltyProgramsActivity.findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild != 2
                    )
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Only a failure of the main page URL reaches the presenter, and errors for
                    // sub-resources of the page are ignored. For example, a failed image request
                    // has a different URL and is dropped here.
                    if (request?.url == Uri.parse(resolveUrl())) {
                        loyaltyProgramsPresenter.onPageLoadError()
                    }
                }
            }
        }
        // The WebView is added to the container only after its settings and client are in place.
        findViewById<FrameLayout>(R.id.frameLayoutWebView).addView(webView)
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showWebContent() {
        // The child is set only when it differs, so the flipper does not switch again onto the
        // child it already shows. The same guard appears in showChooseContent and
        // showErrorContent.
        if (findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild != 1){
            findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild = 1
        }
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun showChooseContent() {
        if (findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild != 0) {
            findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild = 0
        }
    }

    override fun showErrorContent() {
        if (findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild != 2) {
            findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild = 2
        }
    }

    override fun showSuccessDialog(loyaltyType: LoyaltyType) {
        val view = LayoutInflater.from(this@LoyaltyProgramsActivity)
                .inflate(R.layout.view_choose_loyalty_success_dialog, null)

        view.findViewById<AppCompatTextView>(R.id.textViewDialogTitle).text = when (loyaltyType) {
            LoyaltyType.CLUB -> getString(R.string.loyalty_choose_club_loyalty_success_dialog_title)
            LoyaltyType.UB -> getString(R.string.loyalty_choose_ub_loyalty_success_dialog_title)
        }
        // The dialog cannot be cancelled, so only the close button dismisses it, and that button
        // tells the presenter first.
        DialogUtils.createDialog(this@LoyaltyProgramsActivity,
                view,
                getString(R.string.dialog_action_close)) { dialog, which ->
        loyaltyProgramsPresenter.onSuccessDialogClosed()
        dialog.dismiss()
        }
                .apply {
                    setCancelable(false)
                    show()
                }
    }

    override fun showErrorMessage(errorMessage: String) {
        ViewUtils.showSnackbar(findViewById(R.id.toolbar), errorMessage)
    }

    override fun showNotSelectedError() {
        ViewUtils.showSnackbar(
                findViewById(R.id.toolbar),
                getString(R.string.loyalty_not_selected_loyalty_error_message)
        )
    }

    override fun updateChooseButtonVisibility() {
        // The button is visible only while the web content child is shown and the type is TO_CLUB
        // or TO_UB. For example, ALL with the page shown gives GONE, and TO_UB with the error
        // child shown also gives GONE.
        findViewById<AppCompatTextView>(R.id.textViewChoose).visibility =
                if (findViewById<ViewFlipper>(R.id.viewFlipperContent).displayedChild == 1
                        && (loyaltyInfoType == LoyaltyInfoType.TO_CLUB
                                || loyaltyInfoType == LoyaltyInfoType.TO_UB))
                    View.VISIBLE
                else View.GONE
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history. Only when there is no history left is
        // the WebView torn down and the activity left. In choose mode webView is null, so the safe
        // call yields null before orFalse.
        if (webView?.canGoBack().orFalse()) {
            webView?.goBack()
        } else {
            clearWebView()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the WebView teardown and before super.onDestroy.
        loyaltyProgramsPresenter.detachView()
        clearWebView()
        super.onDestroy()
    }

    override fun finishWithResult() {
        // RESULT_OK is set for the activity that started this one, before finishing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun inject() {
        getAppComponent().inject(this)
    }

}
