/*
 * Shows a rating screen where the chosen star count switches the layout between a feedback form
 * and a store-rating prompt, and passes each button press to RatingPresenter. The presenter is
 * attached in onCreate before the toolbar and rating bar get their listeners, and it is detached
 * in onDestroy. It answers through RatingView callbacks, which show progress, errors or a success
 * dialog, open the store page, or finish the screen. Every exit path sets a result first:
 * RESULT_OK after the success dialog or the store jump, and RESULT_CANCELED from finishCancelled.
 */
package ru.cynetro.petrovich.ui.rating

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import javax.inject.Inject

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.extensions.KeyboardHelper
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class RatingActivity : BaseActivity(), RatingView {

    @Inject
    lateinit var ratingPresenter: RatingPresenter

    /**
     * Built on first use, so a hideProgress before any showProgress still creates the dialog and
     * then dismisses it.
     */
    private val progressDialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    companion object {
        /**
         * Carries no extras, because the screen reads nothing from its intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, RatingActivity::class.java)
    }

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        ButterKnife.bind(this)
        ratingPresenter.attachView(this)
        setupToolbar()
        setupRatingBar()
    }

    override fun onDestroy() {
        ratingPresenter.detachView()
        super.onDestroy()
    }

    override fun showSuccessDialog() {
        // Back and outside touches cannot dismiss the dialog, so only its button closes the
        // screen, and it does so with RESULT_OK.
        AlertDialog.Builder(this)
                .setTitle(R.string.rating_screen_success_dialog_title)
                .setMessage(R.string.rating_screen_success_dialog_message)
                .setPositiveButton(R.string.rating_screen_success_dialog_positive_button) { dialog, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .setCancelable(false)
                .create().apply {
                    // The positive button is colored in the show listener because AlertDialog
                    // creates its buttons only once the dialog is shown.
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@RatingActivity, R.color.macaroni_and_cheese))
                    }
                    show()
                }
    }

    override fun openPlayStore() {
        // Opens the store page for this app's own package name, then closes with RESULT_OK, as the
        // success dialog does.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupRatingBar(){
        // rating.toInt() truncates, so a fractional rating falls to the lower whole star: 3.5
        // gives 3 and the negative state, and 4.0 gives the positive one. A value below 1, such as
        // 0 or 0.5, is reset to 1f, which fires this listener again with 1 and so shows the
        // negative state.
        ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            when (rating.toInt()){
                in 1..3 -> showNegativeState()
                in 4..5 -> showPositiveState()
                else -> ratingBar.rating = 1f
            }
        }
    }

    private fun showNegativeState(){
        buttonsLinearLayout.visibility = View.VISIBLE
        descriptionTextView.text = getString(R.string.rating_screen_negative_description)
        feedbackEditText.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        actionButton.text = getString(R.string.rating_screen_negative_button_text)
        // Each state replaces the action button's click listener, so only the action of the latest
        // star choice runs.
        actionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)
            // Sends the subject, the rating text with the whole star count filled in (2 stars
            // gives 2), and whatever the user typed, which may be empty.
            ratingPresenter.sendFeedback(
                    actionButton.context.getString(R.string.rating_screen_message_subject),
                    actionButton.context.getString(R.string.rating_screen_rating_count, ratingBar.rating.toInt()),
                    feedbackEditText.text.toString()
            )
        }
    }

    private fun showPositiveState(){
        // The feedback field is hidden in this state, so the keyboard is closed first.
        KeyboardHelper.hideKeyboard(this)
        buttonsLinearLayout.visibility = View.VISIBLE
        descriptionTextView.text = getString(R.string.rating_screen_positive_description)
        feedbackEditText.visibility = View.GONE
        actionButton.visibility = View.VISIBLE
        actionButton.text = getString(R.string.rating_screen_positive_button_text)
        actionButton.setOnClickListener {
            ratingPresenter.onRateInStoreClicked()
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.rating_screen_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
        toolbar.setNavigationOnClickListener {
            ratingPresenter.onBackClicked()
        }
    }

    override fun hideProgress() = progressDialog.dismiss()

    override fun showProgress() = progressDialog.show()

    override fun showError(error: String) {
        ViewUtils.showSnackbar(toolbar, error)
    }

    override fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen by itself; closing is left to the
        // presenter, for instance through finishCancelled.
        ratingPresenter.onBackClicked()
    }
}

// The views of activity_rating by their ids, as its synthetic properties gave them.
private val RatingActivity.ratingBar get() = findViewById<RatingBar>(R.id.ratingBar)
/**
 * Each getter calls findViewById again on every access, so nothing is cached.
 */
private val RatingActivity.buttonsLinearLayout get() = findViewById<LinearLayout>(R.id.buttonsLinearLayout)
private val RatingActivity.descriptionTextView get() = findViewById<TextView>(R.id.descriptionTextView)
private val RatingActivity.feedbackEditText get() = findViewById<EditText>(R.id.feedbackEditText)
private val RatingActivity.actionButton get() = findViewById<Button>(R.id.actionButton)
private val RatingActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
