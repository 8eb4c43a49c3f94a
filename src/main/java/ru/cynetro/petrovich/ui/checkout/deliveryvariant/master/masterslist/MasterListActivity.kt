/*
 * Shows the user's saved masters, lets one be picked and returned to the caller as the activity
 * result, and supports deleting several at once and creating new ones. User events such as taps,
 * selection changes, confirm, close and back are forwarded to the injected presenter, while the
 * MasterListView methods implemented here flip between the list, empty and error screens, toggle
 * the toolbar action mode and return the result. The adapter holds the list and the selection
 * state, which both the activity and the action-mode callback read and reset. The presenter is
 * attached in onCreate before the first load and detached in onDestroy before the superclass runs.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.masterslist

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.Master
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.createmaster.CreateMasterActivity
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView
import ru.cynetro.petrovich.ui.views.ErrorView
import ru.cynetro.petrovich.util.DialogUtils.createProgressDialog
import ru.cynetro.petrovich.util.ViewUtils.showSnackbar

class MasterListActivity : BaseActivity(), MasterListView {
    companion object {
        /**
         * The same key is used for the preselected master passed in by createIntent and for the
         * master returned in returnSelectedMaster.
         */
        private const val EXTRA_MASTER = "ru.cynetro.petrovich.selectedMaster"
        /**
         * Key read from the result data of CreateMasterActivity.
         */
        private const val EXTRA_CREATED_MASTER = "ru.cynetro.petrovich.createdMaster"
        /**
         * Matched in onActivityResult so that only results from CreateMasterActivity are handled.
         */
        private const val REQUEST_CREATE_MASTER = 100

        /**
         * The master may be null; onMastersLoaded reads it back from this intent as the adapter's
         * default selection.
         */
        fun createIntent(context: Context, master: Master?) = Intent(context, MasterListActivity::class.java).apply {
            putExtra(EXTRA_MASTER, master)
        }
    }

    @Inject
    lateinit var masterListPresenter: MasterListPresenter

    @Inject
    lateinit var masterListAdapter: MasterListAdapter

    private lateinit var progressDialog: Dialog

    /**
     * Both fields are non-null only while action mode is active, so setSelectedCount and
     * finishActionMode do nothing outside it.
     */
    private var actionModeTitle: TextView? = null
    private var actionMode: ActionMode? = null

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        // Delete sends the adapter's currently selected masters to the presenter; the mode is not
        // ended here but through finishActionMode.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.action_delete_items) {
                masterListPresenter.deleteMasters(masterListAdapter.getSelectedMasters())
            }

            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_delete, menu)
            return true
        }

        // This runs however the mode ends. It drops the references, leaves selection mode, clears
        // the selection and shows the confirm bar that startActionMode hid.
        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
            actionModeTitle = null
            masterListAdapter.setSelectionMode(false)
            masterListAdapter.resetSelection()
            findViewById<LinearLayoutCompat>(R.id.confirmLayout).visibility = View.VISIBLE
        }
    }

    override fun injectDependencies() {
        getComponent().inject(this)
    }

    override fun onMastersLoaded(masters: List<Master>) {
        // The default is re-read from the launch intent on every load, so a retry after an error
        // preselects the same master again.
        val defaultMaster = intent.getParcelableExtra<Master>(EXTRA_MASTER)
        masterListAdapter.setMasters(masters, defaultMaster)
    }

    override fun setSelectedCount(count: Int) {
        actionModeTitle?.text = getString(R.string.action_mode_title, count)
    }

    /**
     * A null master is allowed and is returned as a null extra under the same key with RESULT_OK.
     */
    override fun returnSelectedMaster(master: Master?) {
        val result = Intent().apply {
            putExtra(EXTRA_MASTER, master)
        }

        setResult(Activity.RESULT_OK, result)

        finish()
    }

    override fun onMasterCreated(createdMaster: Master) {
        masterListAdapter.addMaster(createdMaster)
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showList() {
        // Child indices depend on the flipper's child order in activity_master_list: 0 is the
        // list, 1 the empty state and 2 the error view.
        findViewById<ViewFlipper>(R.id.masterListFlipper).displayedChild = 0
    }

    override fun showEmpty() {
        findViewById<ViewFlipper>(R.id.masterListFlipper).displayedChild = 1
    }

    override fun finishActionMode() {
        actionMode?.let { it.finish() }
    }

    override fun clearSelection() {
        masterListAdapter.clearSelection()
    }

    /**
     * The confirm bar is hidden so it can't be used while items are being chosen for deletion.
     */
    override fun startActionMode() {
        findViewById<LinearLayoutCompat>(R.id.confirmLayout).visibility = View.GONE
        actionMode = findViewById<Toolbar>(R.id.toolbar).startActionMode(actionModeCallback)

        // The custom title view replaces the default action-mode title so it can be animated and
        // updated by setSelectedCount.
        actionModeTitle = LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null) as TextView
        actionMode?.setCustomView(actionModeTitle)
        // The title starts at a count of 1 until setSelectedCount reports a new count.
        actionModeTitle?.text = getString(R.string.action_mode_title, 1)

        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top)
        // This delays the slide-in by 100 ms after the animation starts.
        slideAnimation.startOffset = 100
        actionModeTitle?.startAnimation(slideAnimation)

        masterListAdapter.setSelectionMode(true)
    }

    override fun openCreateMaster() {
        startActivityForResult(CreateMasterActivity.createIntent(this), REQUEST_CREATE_MASTER)
    }

    override fun showError() {
        findViewById<ViewFlipper>(R.id.masterListFlipper).displayedChild = 2
    }

    override fun showErrorMessage(errorMessage: String) {
        showSnackbar(findViewById<Toolbar>(R.id.toolbar), errorMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match, and a null intent or a missing extra is
        // silently ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_MASTER) {
            data?.getParcelableExtra<Master?>(EXTRA_CREATED_MASTER)?.let { masterListPresenter.addCreatedMaster(it) }
        }
    }

    /**
     * super is not called, so closing is left to the presenter, which gets the same selection-mode
     * flag as the toolbar close icon.
     */
    override fun onBackPressed() {
        masterListPresenter.onCloseRequested(masterListAdapter.isSelectionMode())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_master_list)
        // Attached before listeners are set and before loadMasters runs, so view callbacks have a
        // target.
        masterListPresenter.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.master_list_title)
        toolbar.setNavigationIcon(R.drawable.ic_close_black)
        toolbar.setNavigationOnClickListener { masterListPresenter.onCloseRequested(masterListAdapter.isSelectionMode()) }

        // progressDialog is lateinit, so showProgress or hideProgress before this line would
        // throw.
        progressDialog = createProgressDialog(this, getString(R.string.dialog_progress_message))

        findViewById<LinearLayoutCompat>(R.id.confirmLayout).setOnClickListener { masterListPresenter.onConfirmClick() }

        findViewById<EmptyRecyclerView>(R.id.mastersRecyclerView).apply {
            adapter = this@MasterListActivity.masterListAdapter

            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

            // EmptyRecyclerView is given this layout as its empty view.
            setEmptyView(this@MasterListActivity.findViewById<LinearLayout>(R.id.emptyView))
        }

        masterListAdapter.setOnMasterClickListener { masterListPresenter.onMasterClicked(it) }

        masterListAdapter.setOnSelectionChangedListener { masterListPresenter.onSelectionChanged(it) }

        // Retry from the error screen repeats the same load as the initial call below.
        findViewById<ErrorView>(R.id.errorView).setErrorButtonRetry { masterListPresenter.loadMasters() }

        masterListPresenter.loadMasters()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a destroyed
        // activity.
        masterListPresenter.detachView()
        super.onDestroy()
    }
}
