/*
 * A single screen either creates a group of estimates or renames an existing one, depending on the
 * screen-type extra written by one of the two factory methods. The create intent carries a list of
 * estimate ids and the update intent carries an EstimateListItem. Lazy properties read these back
 * on first use, so only the extra that matches the screen type is ever read. onCreate attaches the
 * presenter and then wires the toolbar. The Done item passes the typed name to the presenter, and
 * the overridden EstimateGroupEditView methods are the calls the attached presenter can make back
 * to toggle progress, enable or disable the field, show errors, set a result or close.
 */
package ru.cynetro.petrovich.ui.estimates.estimategroupedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.util.ViewUtils

class EstimateGroupEditActivity : BaseActivity(), EstimateGroupEditView {
    companion object FACTORY {
        /**
         * Static constructor for settings explicit Intent required for starting this activity.
         */
        fun createCreateIntent(context: Context, estimatesId: ArrayList<String>) =
                Intent(context, EstimateGroupEditActivity::class.java).apply {
                    // Both keys must match the strings the lazy properties read, and ScreenType 0
                    // selects the create branch of setupViews.
                    putStringArrayListExtra("ru.cynetro.petrovich.EXTRA.extraEstimateId", estimatesId)
                    putExtra("ru.cynetro.petrovich.EXTRA.ScreenType", 0)
                }

        /**
         * Static constructor for settings explicit Intent required for starting this activity.
         */
        fun createUpdateIntent(context: Context, groupListItem: EstimateListItem) =
                Intent(context, EstimateGroupEditActivity::class.java).apply {
                    putExtra("ru.cynetro.petrovich.EXTRA.extraGroup", groupListItem)
                    // ScreenType 1 selects the update branch, which reads this item both to
                    // prefill the field and to send it with the update.
                    putExtra("ru.cynetro.petrovich.EXTRA.ScreenType", 1)
                }
    }

    /**
     * It is filled by injectDependencies and is used first by attachView in onCreate, so injection
     * has to run before that point.
     */
    @Inject
    lateinit var estimateGroupEditPresenter: EstimateGroupEditPresenter

    // 0 creates a new group, 1 updates an existing one
    private val screenType: Int by lazy { intent.getIntExtra("ru.cynetro.petrovich.EXTRA.ScreenType", 0) }
    /**
     * This is read only on the create path, when Done is tapped, so an update intent without the
     * list never reaches this throw.
     */
    private val estimatesId: ArrayList<String> by lazy {
        intent.getStringArrayListExtra("ru.cynetro.petrovich.EXTRA.extraEstimateId") ?: throw IllegalStateException("Estimates id list not may be null")
    }
    /**
     * This is read only in the update branch and its Done handler, so a create intent without the
     * item never throws here.
     */
    private val groupListItem: EstimateListItem by lazy {
        intent.getParcelableExtra<EstimateListItem>("ru.cynetro.petrovich.EXTRA.extraGroup") ?: throw IllegalStateException("groupListItem not may be null")
    }

    override fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estimate_group_edit)
        // The presenter is attached before setupViews installs the Done listeners, so any tap
        // reaches an attached presenter.
        estimateGroupEditPresenter.attachView(this)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
        // The menu is inflated once for both modes, and setupViews decides which handler its Done
        // item triggers.
        toolbar.inflateMenu(R.menu.menu_done)
        toolbar.setNavigationOnClickListener(::onNavigationClick)

        setupViews()
    }

    override fun onDestroy() {
        estimateGroupEditPresenter.detachView()
        super.onDestroy()
    }

    private fun setupViews() {
        // Any value other than 0 or 1 matches neither branch, so the layout's default texts stay
        // in place and Done gets no listener.
        when (screenType) {
            0 -> {
                toolbar.title = getString(R.string.estimates_group_create_title)
                descriptionTitleTextView.text = getString(R.string.estimates_group_create_description)
                progressTextView.text = getString(R.string.estimates_group_create_progress_message)
                toolbar.setOnMenuItemClickListener { onCreateMenuItemClick(it) }
            }
            1 -> {
                toolbar.title = getString(R.string.estimates_group_update_title)
                descriptionTitleTextView.text = getString(R.string.estimates_group_update_description)
                // Appending rather than setting places the existing title after any text already
                // in the field and leaves the cursor at its end.
                groupNameEditText.append(groupListItem.title)
                progressTextView.text = getString(R.string.estimates_group_update_progress_message)
                toolbar.setOnMenuItemClickListener { onUpdateMenuItemClick(it) }
            }
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onCreateMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                val name = groupNameEditText.text.toString()
                // The name is passed exactly as typed, with no trimming, together with the
                // localized default title string.
                estimateGroupEditPresenter.createGroup(name, estimatesId, getString(R.string.estimates_group_create_default_title))
                true
            }
            else -> false
        }
    }

    private fun onUpdateMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                val name = groupNameEditText.text.toString()
                estimateGroupEditPresenter.updateGroup(name, groupListItem)
                true
            }
            else -> false
        }
    }

    override fun appendTitle(title: String) = groupNameEditText.append(title)

    override fun showEmptyFieldError() {
        ViewUtils.showMessage(toolbar, getString(R.string.error_empty_field))
    }

    override fun closeScreen() = finish()

    override fun showShortFieldError() {
        // The quantity 1 picks the plural form, and the second 1 fills the number placeholder in
        // that form.
        ViewUtils.showMessage(toolbar, resources.getQuantityString(R.plurals.short_field_error, 1, 1))
    }

    override fun disableInputs() {
        groupNameTextInputLayout.setEnabled(false)
        groupNameEditText.setEnabled(false)
    }

    override fun enableInputs() {
        groupNameTextInputLayout.setEnabled(true)
        groupNameEditText.setEnabled(true)
    }

    override fun showProgress() {
        layoutProgress.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        ViewUtils.showMessage(toolbar, message)
    }

    override fun hideProgress() {
        layoutProgress.visibility = View.GONE
    }

    /**
     * This only sets the result and does not finish, so closing is left to closeScreen. A null
     * group still returns RESULT_OK, but with an intent that has no extra.
     */
    override fun returnUpdatedGroup(updatedGroup: GroupOfEstimates?) {
        val intent = Intent()
        updatedGroup?.let {
            intent.putExtra("ru.cynetro.petrovich.EXTRA.updatedGroup", it)
        }
        setResult(RESULT_OK, intent)
    }
}

// The views of activity_estimate_group_edit by their ids, as its synthetic properties gave them.
private val EstimateGroupEditActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * Each access runs a fresh findViewById on the activity, so it can only return a view after
 * setContentView has run.
 */
private val EstimateGroupEditActivity.descriptionTitleTextView get() = findViewById<TextView>(R.id.descriptionTitleTextView)
private val EstimateGroupEditActivity.progressTextView get() = findViewById<TextView>(R.id.progressTextView)
private val EstimateGroupEditActivity.groupNameEditText get() = findViewById<EditText>(R.id.groupNameEditText)
private val EstimateGroupEditActivity.groupNameTextInputLayout get() = findViewById<TextInputLayout>(R.id.groupNameTextInputLayout)
private val EstimateGroupEditActivity.layoutProgress get() = findViewById<View>(R.id.layoutProgress)
