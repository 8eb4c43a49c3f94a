/*
 * Shows one group of estimates and lets the user rename it, delete or exclude selected estimates,
 * add estimates, ungroup, or open a single estimate. The activity acts as a passive view. Toolbar
 * clicks, adapter selection callbacks, dialog buttons and child-screen results all go to the
 * injected presenter, which calls back through the GroupOfEstimatesView methods to switch flipper
 * pages, show dialogs and snackbars, and patch the list. A single ActionMode.Callback serves both
 * selection mode and rename mode. actionModeType, set just before an action mode starts, decides
 * which menu it inflates and which fields are cleared when it ends. After each list change, the
 * cached groupOfEstimates is synced from the adapter's items so it can be returned in the result
 * intent.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity
import ru.cynetro.petrovich.ui.estimates.estimatelist.EstimateListAdapter
import ru.cynetro.petrovich.ui.estimates.groupdetail.estimatestoadd.EstimatesToAddActivity
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

/**
 * Implements both adapter listener interfaces, so the adapter reports row clicks and selection
 * changes directly to this activity.
 */
class GroupOfEstimatesActivity : BaseActivity(),
    GroupOfEstimatesView,
    EstimateListAdapter.ItemActionListener,
    EstimateListAdapter.SelectionListener {

    /**
     * Filled by injectDependencies through the component; onCreate attaches this activity as the
     * presenter's view before loading anything.
     */
    @Inject
    lateinit var presenter: GroupOfEstimatesPresenter

    @Inject
    lateinit var estimateAdapter: EstimateListAdapter

    /**
     * Created in onCreate; calling showProgress or hideProgress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Non-null only while selection mode runs; finishSelectMode does nothing while it is null.
     */
    private var selectActionMode: ActionMode? = null

    /**
     * Custom title view of selection mode; outside that mode it is null, so setSelectedCount
     * updates nothing.
     */
    private var actionModeTitleView: TextView? = null

    /**
     * Non-null only while rename mode runs, so finishEditTitleMode is a no-op otherwise.
     */
    private var editNameActionMode: ActionMode? = null

    /**
     * Rename field shown inside the rename action mode; the done menu item and the keyboard done
     * action both read its text.
     */
    private var titleEditText: EditText? = null

    // "actionModeSelect" or "actionModeEditName"
    private var actionModeType: String? = null

    /**
     * Read lazily; if the launching intent lacks this extra, the first access throws, which
     * happens in onCreate at loadGroup.
     */
    private val groupId by lazy {
        intent.getStringExtra("ru.cynetro.petrovich.EXTRA.extraGroupId") ?: throw IllegalStateException("groupId may not be null")
    }

    /**
     * Stays null until showGroup runs; callers then fall back to a count of 0 and an empty title.
     */
    private var groupOfEstimates: GroupOfEstimates? = null

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        // Delete and exclude pass a copy of the selected ids together with the group's current
        // estimate count (0 before a group is loaded). The presenter can compare the two, for
        // example 3 selected out of 3.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_done -> {
                    presenter.saveGroupTitle(groupOfEstimates, titleEditText?.text.toString())
                }
                R.id.action_delete_items -> {
                    presenter.deleteEstimates(
                        ArrayList(estimateAdapter.selectedIds),
                        groupOfEstimates?.estimates?.size ?: 0
                    )
                }
                R.id.action_exclude_from_group_items -> {
                    presenter.excludeEstimates(
                        groupId,
                        ArrayList(estimateAdapter.selectedIds),
                        groupOfEstimates?.estimates?.size ?: 0
                    )
                }
                else -> return false
            }
            // Returning true marks the click as handled; unknown ids return false so the framework
            // may handle them.
            return true
        }

        // Relies on actionModeType being assigned before startActionMode. Selection mode gets
        // exclude and delete items, rename mode gets done; any other value yields an empty menu.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val menuInflater = mode.menuInflater
            when (actionModeType) {
                "actionModeSelect" -> {
                    menuInflater.inflate(R.menu.menu_exclude_from_group, menu)
                    menuInflater.inflate(R.menu.menu_delete, menu)
                }
                "actionModeEditName" -> {
                    menuInflater.inflate(R.menu.menu_done, menu)
                }
            }
            return true
        }

        // Returning false means the menu is never changed after it is created.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        // Clears the fields of whichever mode actionModeType names, so a later finishSelectMode or
        // finishEditTitleMode call becomes a no-op. Selection mode also switches the adapter out
        // of selection mode.
        override fun onDestroyActionMode(mode: ActionMode?) {
            when (actionModeType) {
                "actionModeSelect" -> {
                    selectActionMode = null
                    actionModeTitleView = null
                    estimateAdapter.setSelectionMode(false)
                }
                "actionModeEditName" -> {
                    editNameActionMode = null
                    titleEditText = null
                }
            }
        }
    }

    override fun injectDependencies() {
        getComponent().inject(this)
    }

    /**
     * The order matters: the view is attached and the progress dialog created before loadGroup,
     * because the presenter may immediately call showProgress or other view methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_of_estimate)
        presenter.attachView(this)
        setupToolbar()
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))

        estimateAdapter.setSelectionListener(this)
        estimateAdapter.setItemActionListener(this)
        estimatesList.layoutManager = LinearLayoutManager(this)
        estimatesList.adapter = estimateAdapter

        // Retrying reloads the same group id.
        errorView.setErrorButtonRetry {
            presenter.loadGroup(groupId)
        }

        presenter.loadGroup(groupId)
    }

    /**
     * The view is detached before super so the presenter stops calling into a destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onItemClick(item: EstimateListItem) {
        presenter.onEstimateClick(item.id)
    }

    /**
     * The count chooses the plural form through getQuantityString, and isAllEstimatesSelected
     * switches to the wording for removing the last estimates. The positive button repeats
     * deleteEstimates with a third argument of true, the confirmed form of the call made from the
     * action mode.
     */
    override fun showDeleteDialog(count: Int, isAllEstimatesSelected: Boolean) {
        val title =
            when (isAllEstimatesSelected) {
                true -> resources.getQuantityString(R.plurals.estimates_group_delete_last_dialog_title, count)
                false -> resources.getQuantityString(R.plurals.estimates_group_delete_dialog_title, count)
            }

        val message =
            when (isAllEstimatesSelected) {
                true -> resources.getQuantityString(R.plurals.estimates_group_delete_last_dialog_message, count)
                false -> resources.getQuantityString(R.plurals.estimates_group_delete_dialog_message, count)
            }

        return DialogUtils.createConfirmDialog(
            this,
            title,
            message,
            getString(R.string.estimates_group_delete_dialog_positive_btn_text),
            getString(R.string.estimates_group_delete_dialog_negative_btn_text),
            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        presenter.deleteEstimates(
                            ArrayList(estimateAdapter.selectedIds),
                            groupOfEstimates?.estimates?.size ?: 0,
                            true
                        )
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
        ).show()
    }

    /**
     * Mirrors showDeleteDialog for exclusion. The positive button calls excludeEstimates again
     * with the group id and true as the last argument.
     */
    override fun showExcludeDialog(count: Int, isAllEstimatesSelected: Boolean) {
        val title =
            when (isAllEstimatesSelected) {
                true -> resources.getQuantityString(R.plurals.estimates_group_exclude_last_estimate_dialog_title, count)
                false -> resources.getQuantityString(R.plurals.estimates_group_exclude_estimate_dialog_title, count)
            }

        val message =
            when (isAllEstimatesSelected) {
                true -> resources.getQuantityString(R.plurals.estimates_group_exclude_last_estimate_dialog_message, count)
                false -> resources.getQuantityString(R.plurals.estimates_group_exclude_estimate_dialog_message, count)
            }

        return DialogUtils.createConfirmDialog(
            this,
            title,
            message,
            getString(R.string.estimates_group_exclude_estimate_dialog_positive_btn_text),
            getString(R.string.estimates_group_exclude_estimate_dialog_negative_btn_text),
            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        presenter.excludeEstimates(
                            groupId,
                            ArrayList(estimateAdapter.selectedIds),
                            groupOfEstimates?.estimates?.size ?: 0,
                            true
                        )
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
        ).show()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Builds the text as the title string, a space and the count, e.g. "<title> 3". This replaces
     * the text from action_mode_title set when the mode started.
     */
    override fun setSelectedCount(count: Int) {
        val title = getString(R.string.cart_mode_delete_title) + " " + count
        actionModeTitleView?.text = title
    }

    /**
     * Also updates the cached group, so a later setResultUpdated sends back the new title.
     */
    override fun setGroupTitle(title: String?) {
        toolbar.title = title
        groupOfEstimates?.title = title
    }

    override fun showEmptyFieldError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.error_empty_field))
    }

    override fun finishEditTitleMode() {
        editNameActionMode?.finish()
    }

    /**
     * Flipper pages are used as 0 empty, 1 list, 2 error. The menu is cleared first so inflating
     * does not duplicate items, and the page changes only when a different child is showing.
     */
    override fun showGroupMenu() {
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_group_of_estimates)
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
    }

    /**
     * A null estimate list is shown as an empty list.
     */
    override fun showGroup(group: GroupOfEstimates) {
        groupOfEstimates = group
        toolbar.title = group.title
        estimateAdapter.setItems(group.estimates ?: emptyList())
    }

    override fun showShortFieldError() {
        // Passes 1 both as the quantity that picks the plural form and as the format argument.
        ViewUtils.showSnackbar(toolbar, resources.getQuantityString(R.plurals.short_field_error, 1, 1))
    }

    /**
     * Request code 302 is matched in onActivityResult.
     */
    override fun openEstimatesToAdd() {
        startActivityForResult(EstimatesToAddActivity.createIntent(this, groupId), 302)
    }

    /**
     * Request code 301 is matched in onActivityResult.
     */
    override fun openEstimate(estimateId: String) {
        startActivityForResult(EstimateActivity.newIntentWithId(this, estimateId), 301)
    }

    override fun showNoItemSelectedError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.estimates_no_item_selected_error))
    }

    /**
     * Finishes only when the adapter has no rows left, for example after the last estimate was
     * removed.
     */
    override fun closeIfEmpty() {
        if (estimateAdapter.items.size == 0) {
            this.finish()
        }
    }

    /**
     * Linear search by id. Only the first match is replaced and redrawn, and the cached group then
     * takes the adapter's items. If no id matches, nothing changes.
     */
    override fun updateEstimateInList(updatedEstimateItem: EstimateListItem) {
        for ((index, item) in estimateAdapter.items.withIndex()) {
            if (updatedEstimateItem.id == item.id) {
                estimateAdapter.items[index] = updatedEstimateItem
                estimateAdapter.refreshItem(index)
                groupOfEstimates?.estimates = estimateAdapter.items
                return
            }
        }
    }

    /**
     * Removes the first row whose id matches from the adapter's items, calls removeItem with the
     * same index and resyncs the cached group. If no id matches, nothing changes.
     */
    override fun removeEstimateFromList(removedEstimateItem: EstimateListItem) {
        for ((index, item) in estimateAdapter.items.withIndex()) {
            if (removedEstimateItem.id == item.id) {
                estimateAdapter.items.removeAt(index)
                estimateAdapter.removeItem(index)
                groupOfEstimates?.estimates = estimateAdapter.items
                return
            }
        }
    }

    /**
     * Writes the extras into this activity's own launching intent and returns it as the OK result.
     * A null flag leaves any earlier flag extra in place, and the group is added only once it has
     * loaded.
     */
    override fun setResultUpdated(isNeedUpdList: Boolean?) {
        isNeedUpdList?.let {
            intent.putExtra("ru.cynetro.petrovich.EXTRA.isNeedUpdList", it)
        }
        groupOfEstimates?.let {
            intent.putExtra("ru.cynetro.petrovich.EXTRA.updatedGroup", it)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Both request codes read the extraEstimate key: for 302 it holds a GroupOfEstimates, for 301
     * an Estimate. Results other than OK are ignored, and missing data reaches the presenter as
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 302 - estimates to add screen, 301 - estimate screen
        when (requestCode) {
            302 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val groupOfEstimates = data?.getParcelableExtra<GroupOfEstimates>("ru.cynetro.petrovich.EXTRA.extraEstimate")
                    presenter.onEstimatesAdded(groupOfEstimates)
                }
            }
            301 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val estimate = data?.getParcelableExtra<Estimate>("ru.cynetro.petrovich.EXTRA.extraEstimate")
                    presenter.onEstimateUpdated(estimate)
                }
            }
        }
    }

    /**
     * Back navigation goes to the presenter rather than finishing directly. Every menu item id is
     * forwarded, and the listener returns false for each item.
     */
    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_edit_estimates_in_group -> {
                    presenter.startSelectMode()
                }
                R.id.action_ungroup -> {
                    presenter.ungroup(groupId)
                }
                R.id.action_add_estimate_in_group -> {
                    presenter.onAddEstimateClick()
                }
                R.id.action_rename -> {
                    // An empty string is passed when no group has loaded.
                    presenter.startRenameMode(groupOfEstimates?.title.orEmpty())
                }
            }
            return@setOnMenuItemClickListener false
        }
    }

    override fun showEmptyState() {
        toolbar.menu.clear()
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
    }

    override fun showErrorState() {
        toolbar.menu.clear()
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
    }

    override fun showMessage(message: String) {
        ViewUtils.showSnackbar(toolbar, message)
    }

    /**
     * Drops the selected rows from the adapter, then copies the remaining items into the cached
     * group so the result intent matches the screen.
     */
    override fun syncEstimates() {
        estimateAdapter.removeSelectedItems()
        groupOfEstimates?.estimates = estimateAdapter.items
    }

    override fun close() {
        finish()
    }

    override fun onSelectionStarted() {
        presenter.startSelectMode()
    }

    override fun onSelectionCountChanged(selectedCount: Int) {
        presenter.onSelectedCountChanged(selectedCount)
    }

    override fun finishSelectMode() {
        selectActionMode?.finish()
    }

    /**
     * actionModeType must be set before startActionMode, because onCreateActionMode reads it to
     * pick the menu. The starting count comes from the adapter's current selection, and the title
     * slides in after a 100 ms offset. The adapter enters selection mode last.
     */
    override fun showSelectActionMode() {
        actionModeType = "actionModeSelect"

        selectActionMode = toolbar.startActionMode(actionModeCallback)

        actionModeTitleView = LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null) as TextView
        selectActionMode?.customView = actionModeTitleView

        val title = getString(R.string.action_mode_title, estimateAdapter.selectedIds.size)
        actionModeTitleView?.text = title

        val transition = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top)
        transition.startOffset = 100
        actionModeTitleView?.startAnimation(transition)

        estimateAdapter.setSelectionMode(true)
    }

    /**
     * The keyboard done action hides the keyboard and saves exactly like the done menu item. Focus
     * is requested and the soft keyboard toggled so typing can start at once. The current title is
     * appended only after the field is set up.
     */
    override fun showEditTitleMode(title: String) {
        actionModeType = "actionModeEditName"
        editNameActionMode = toolbar.startActionMode(actionModeCallback)
        titleEditText = LayoutInflater.from(this).inflate(R.layout.view_edit_estimate_title_action_mode, null) as EditText
        titleEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(this)
                presenter.saveGroupTitle(groupOfEstimates, titleEditText?.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        titleEditText?.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        editNameActionMode?.customView = titleEditText

        val transition = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top)
        transition.startOffset = 100
        titleEditText?.startAnimation(transition)

        titleEditText?.append(title)
    }

    companion object {

        /**
         * Puts the group id under the same key that the groupId property reads.
         */
        fun newIntent(context: Context, groupId: String): Intent {
            return Intent(context, GroupOfEstimatesActivity::class.java).apply {
                putExtra("ru.cynetro.petrovich.EXTRA.extraGroupId", groupId)
            }
        }
    }
}

// The views of activity_group_of_estimate by their ids, as its synthetic properties gave them.
private val GroupOfEstimatesActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * Each of these getters calls findViewById again on every access instead of caching the view.
 */
private val GroupOfEstimatesActivity.viewFlipper get() = findViewById<ViewFlipper>(R.id.viewFlipper)
private val GroupOfEstimatesActivity.estimatesList get() = findViewById<RecyclerView>(R.id.estimatesList)
private val GroupOfEstimatesActivity.errorView get() = findViewById<ErrorView>(R.id.errorView)
