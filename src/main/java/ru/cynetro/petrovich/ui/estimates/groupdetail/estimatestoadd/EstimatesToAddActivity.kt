/*
 * The user picks estimates from a list and adds them to the group whose id arrives in the intent.
 * The injected adapter runs in selection mode and reports count changes here, and these are
 * forwarded to the presenter, which can call updateTitleCount. The list is loaded in onCreate and
 * again on retry by handing the recycler view to the presenter. The view methods switch a
 * ViewFlipper between empty (0), list (1) and error (2) children and add or clear the Done menu.
 * Done sends a copy of the selected ids, and returnUpdatedGroup sets the result and closes.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail.estimatestoadd

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.estimates.estimatelist.EstimateListAdapter
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.ui.views.ErrorView

class EstimatesToAddActivity :
        BaseActivity(),
        EstimatesToAddView,
        EstimateListAdapter.SelectionListener {
    companion object FACTORY {
        /**
         * Static constructor for settings explicit Intent required for starting [EstimatesToAddActivity].
         */
        fun createIntent(context: Context, groupId: String) =
                Intent(context, EstimatesToAddActivity::class.java).putExtra("ru.cynetro.petrovich.EXTRA.extraGroupId", groupId)
    }

    /**
     * Both injected fields are used in onCreate, so injectDependencies must run before it.
     */
    @Inject
    lateinit var estimatesToAddPresenter: EstimatesToAddPresenter
    @Inject
    lateinit var estimateListAdapter: EstimateListAdapter

    /**
     * It is created in onCreate, so a showProgress or hideProgress call before that point would
     * throw on the uninitialized property.
     */
    private lateinit var progressDialog: Dialog

    override fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estimates_to_add)

        estimatesToAddPresenter.attachView(this)

        // The id is read before the toolbar is set up so that the Done listener can capture it; a
        // missing extra makes onCreate throw.
        val groupId = intent.getStringExtra("ru.cynetro.petrovich.EXTRA.extraGroupId") ?: throw IllegalStateException("groupId not may be null")
        toolbar.run {
            // The initial title shows however many ids the adapter already reports as selected.
            title = getString(R.string.estimates_edit_title, estimateListAdapter.getSelectedIds().size)
            setNavigationIcon(R.drawable.ic_close_black)
            setNavigationOnClickListener(::onBackClick)
            // The listener is set before any menu exists, so Done only appears once
            // showEstimatesList inflates menu_done.
            setOnMenuItemClickListener { onDoneClick(groupId, it) }
        }

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))

        recyclerViewEstimatesToAdd.layoutManager = LinearLayoutManager(this)
        // Selection mode and the listener are set before the adapter is attached, so the first
        // bind already shows selectable rows.
        estimateListAdapter.setSelectionMode(true)
        estimateListAdapter.setSelectionListener(this)
        recyclerViewEstimatesToAdd.setAdapter(estimateListAdapter)
        recyclerViewEstimatesToAdd.setEmptyView(emptyView)
        errorView.setErrorButtonRetry(::onRetryClick)
        // Loading starts last, after the adapter, empty view and retry button are all wired.
        estimatesToAddPresenter.loadEstimates(recyclerViewEstimatesToAdd)
    }

    override fun onDestroy() {
        estimatesToAddPresenter.detachView()
        super.onDestroy()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onRetryClick(view: View) {
        estimatesToAddPresenter.loadEstimates(recyclerViewEstimatesToAdd)
    }

    private fun onDoneClick(groupId: String, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // Copying into a new ArrayList keeps later selection changes from altering the
                // list that was sent.
                estimatesToAddPresenter.addEstimatesToGroup(groupId, ArrayList(estimateListAdapter.getSelectedIds()))
                true
            }
            else -> false
        }
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showEstimatesList() {
        // Clearing the menu before inflating keeps repeated calls from adding a second Done item.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_done)
        // The child index follows the order in the layout, where 1 is the list.
        if (switcher.displayedChild != 1) {
            switcher.displayedChild = 1
        }
    }

    override fun showEmptyState() {
        toolbar.menu.clear()
        if (switcher.displayedChild != 0) {
            switcher.displayedChild = 0
        }
    }

    override fun showErrorState() {
        toolbar.menu.clear()
        if (switcher.displayedChild != 2) {
            switcher.displayedChild = 2
        }
    }

    override fun updateTitleCount(count: Int) {
        val title = getString(R.string.estimates_edit_title, count)
        toolbar.setTitle(title)
    }

    override fun showEstimates(estimatesListItems: List<EstimateListItem>) {
        // An empty result clears Done and changes the title, but it still reaches addItems and
        // does not switch the flipper here.
        if (estimatesListItems.isEmpty()) {
            toolbar.menu.clear()
            toolbar.setTitle(getString(R.string.estimates_to_add_empty_title))
        }
        estimateListAdapter.addItems(estimatesListItems)
    }

    override fun showError(message: String) {
        ViewUtils.showMessage(toolbar, message)
    }

    /**
     * Unlike the group edit screen, this finishes right after setting the result.
     */
    override fun returnUpdatedGroup(groupOfEstimates: GroupOfEstimates) {
        val estimateIntent = Intent().putExtra("ru.cynetro.petrovich.EXTRA.extraEstimate", groupOfEstimates)
        setResult(Activity.RESULT_OK, estimateIntent)
        finish()
    }

    override fun onSelectionCountChanged(size: Int) {
        estimatesToAddPresenter.onSelectionCountChanged(size)
    }
}

/**
 * requireViewById throws IllegalArgumentException instead of returning null when the id is missing
 * from the layout.
 */
private val EstimatesToAddActivity.toolbar get() = requireViewById<Toolbar>(R.id.toolbar)
private val EstimatesToAddActivity.recyclerViewEstimatesToAdd get() = requireViewById<EmptyRecyclerView>(R.id.recyclerViewEstimatesToAdd)
private val EstimatesToAddActivity.emptyView get() = requireViewById<View>(R.id.emptyView)
private val EstimatesToAddActivity.errorView get() = requireViewById<ErrorView>(R.id.errorView)
private val EstimatesToAddActivity.switcher get() = requireViewById<ViewFlipper>(R.id.switcher)
