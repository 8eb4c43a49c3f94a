/*
 * Shows a paged, searchable contact list; the concrete screen supplies the view model, title,
 * navigation icon and adapter, and may override the empty-search texts. onSetupLayout wires the
 * insets, toolbar, search field, empty views and adapter callbacks, and onBindViewModel feeds the
 * view model's LiveData into the adapter and state flipper. A changed query, a saved contact and
 * an add or edit result all take the same reload path: loading state, emptied adapter, then
 * getContacts(forceRefresh = true). The view model's forceRefresh flag is shared state: while it
 * is set, page updates leave view visibility alone, and only a Partial toast result clears it.
 * contactsAdapter is lateinit and must be assigned before either setup method runs.
 */
package ru.cynetro.petrovich.contacts.presentation.contacts

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import app.contacts.listeners.ContactsButtonLayoutRunnable
import app.contacts.listeners.ContactsSearchWatcher
import app.contacts.listeners.ScrollToLastContactRunnable
import app.ui.extensions.addViewTypeDivider
import by.kirich1409.viewbindingdelegate.viewBinding
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.commonui.extensions.showKeyboard
import ru.cynetro.petrovich.contacts.R
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.databinding.FragmentContactsBinding
import ru.cynetro.petrovich.contacts.presentation.edit.BaseEditContactFragment
import util.result.Result2 as Result

/**
 * Subclasses must supply viewModel, titleRes and navigationIconRes, and can react to saves and
 * clicks through the open hooks at the end.
 */
abstract class BaseContactsFragment : BaseFragment(R.layout.fragment_contacts) {

    abstract val viewModel: BaseContactsViewModel
    private val binding by viewBinding(FragmentContactsBinding::bind)

    /**
     * These three apply only to the search empty view, which shows when a non-empty query has no
     * results; a null image leaves that view's own image in place.
     */
    open val emptyTitleRes = R.string.empty_contacts_results_title
    open val emptyCommentRes = R.string.empty_contacts_results_comment
    open val emptyImageRes: Int? = null
    /**
     * Lazy, so the dialog is created on the first contactEvents result.
     */
    private val progressDialog by lazy { createLoadingDialog() }
    /**
     * Added to the list's bottom padding only while the keyboard is open.
     */
    val contentPaddingBottomAdditional by lazy { resources.getDimensionPixelSize(R.dimen.results_content_padding_bottom) }
    val buttonHeight by lazy { resources.getDimensionPixelSize(R.dimen.results_button_height) }
    val buttonBottomMargin by lazy { resources.getDimensionPixelSize(R.dimen.results_button_margin_bottom) }
    private val listIds = listOf(R.layout.item_view_type_divider)
    @get:StringRes
    abstract val titleRes: Int
    @get:DrawableRes
    abstract val navigationIconRes: Int
    /**
     * Read by both setup methods; touching it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactsAdapter: ContactsPagingAdapter

    /**
     * The list's bottom padding whenever the keyboard is hidden; it stays 0 until something
     * assigns it.
     */
    var bottomPaddingNoButton: Int = 0

    override fun injectDependencies() {
        // The first load runs without forceRefresh, so page updates drive view visibility from the
        // start.
        viewModel.getContacts()
    }

    final override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands()
        observeLiveData(pagedContacts) {
            contactsAdapter.submitData(lifecycle, it)
        }
        observeLiveData(toastEvents) {
            // while a forced refresh is running, only a partial result updates the state
            if (!forceRefresh) {
                binding.stateFlipper.setStateFromResult(it)
            } else {
                if (it is Result.Partial) {
                    binding.stateFlipper.setStateFromResult(it)
                    // Clearing the flag lets the page-update listener set visibility again.
                    forceRefresh = false
                }
            }
        }
        observeLiveData(searchQuery) {
            // Any query change, including clearing it, restarts the list from scratch.
            binding.stateFlipper.setStateFromResult(Result.loading(Unit))
            // Clearing the adapter drops the results of the previous query while the new ones
            // load. It comes first: the reload reaches the adapter at once, and a clear after it
            // would drop the new results.
            contactsAdapter.submitEmptyData(lifecycle)
            viewModel.getContacts(forceRefresh = true)
        }
        observeLiveData(contactEvents) {
            progressDialog.handleResult(it)
            // handled stops the Success branch from treating a result that also matched Partial or
            // Failure as a save.
            var handled = false
            if (it is Result.Partial) {
                handled = true
            }
            if (it is Result.Failure) {
                handled = true
                // Open swipe rows are closed so the row whose action failed returns to its normal
                // state.
                contactsAdapter.swipeLayoutCloseHelper.closeAll()
                showParsedErrorSnackbar(it.trace)
            }
            if (it is Result.Success) {
                // A saved contact reloads from scratch. The list is cleared first so stale rows are
                // not shown under the progress state (the reload reaches the adapter at once, and a
                // clear after it would drop it: the progress would stay).
                if (!handled) {
                    // Success data on this stream is expected to be a Contact; any other type
                    // throws ClassCastException here.
                    val data = it.data as Contact
                    binding.stateFlipper.setStateFromResult(Result.loading(Unit))
                    // The subclass hook runs before the list is cleared and reloaded.
                    onContactSaved(data)
                    contactsAdapter.submitEmptyData(lifecycle)
                    viewModel.getContacts(forceRefresh = true)
                }
            }
        }
    }

    final override fun onSetupLayout(savedInstanceState: Bundle?) = with(binding) {
        root.applyInsetsPadding { _, insets, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The root takes the top and bottom system bars, so the child paddings below subtract
            // systemBars.bottom to avoid counting it twice.
            root.setPadding(root.paddingLeft, systemBars.top, root.paddingRight, systemBars.bottom)
            val isImeVisible = ime.bottom > 0
            recyclerViewContacts.setPadding(
                recyclerViewContacts.paddingLeft,
                recyclerViewContacts.paddingTop,
                recyclerViewContacts.paddingRight,
                if (isImeVisible) {
                    // For example, a 900 px keyboard, 48 px navigation bar and 24 px extra gives
                    // 900 - 48 + 24 = 876 px, so the last rows can scroll above the keyboard.
                    ime.bottom - systemBars.bottom + contentPaddingBottomAdditional
                } else {
                    bottomPaddingNoButton
                }
            )
            emptyViewSearchContacts.setPadding(
                emptyViewSearchContacts.paddingLeft,
                emptyViewSearchContacts.paddingTop,
                emptyViewSearchContacts.paddingRight,
                if (isImeVisible) {
                    ime.bottom - systemBars.bottom
                } else {
                    0
                }
            )
            emptyViewContacts.setPadding(
                emptyViewContacts.paddingLeft,
                emptyViewContacts.paddingTop,
                emptyViewContacts.paddingRight,
                if (isImeVisible) {
                    (host?.getBottomNavigationView()?.measuredHeight ?: 0) - systemBars.bottom
                } else {
                    0
                }
            )
            // The host's progress is shown only while the keyboard is hidden and the parent is
            // visible.
            setHostProgress(!isImeVisible && hasVisibleParent())
            // The returned insets drop the bottom system bar, the top system bar and the keyboard
            // bottom, all already applied as padding above.
            WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(systemBars.left, 0, systemBars.right, 0))
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(ime.left, ime.top, ime.right, 0))
                .build()
        }
        toolbar.setTitle(titleRes)
        toolbar.setNavigationIcon(navigationIconRes)
        toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }
        stateFlipper.setRetryMethod {
            // Retry reloads without forceRefresh, unlike the search and save paths.
            viewModel.getContacts()
        }
        emptyViewContacts.apply {
            setEmptyTitle(R.string.empty_quick_reorder_results_title)
            setEmptyComment(R.string.empty_quick_reorder_results_comment)
            setEmptyButtonAction(R.string.empty_quick_reorder_results_button) {
                // null is passed here as it is by the add button, for a new contact rather than an
                // edit.
                viewModel.openAddOrEditContact(null)
            }
        }
        emptyViewSearchContacts.apply {
            setEmptyTitle(emptyTitleRes)
            setEmptyComment(emptyCommentRes)
            emptyImageRes?.let(::setEmptyImage)
        }
        textInputEditTextSearch.addTextChangedListener(ContactsSearchWatcher(this@BaseContactsFragment))
        textInputEditTextSearch.onEditorAction {
            // Focus is cleared and the keyboard hidden before the view model gets the submitted
            // text.
            textInputEditTextSearch.clearFocus()
            hideKeyboard()
            viewModel.onSearchChanged(textInputEditTextSearch.text.toString())
        }
        // A lambda rather than a value, so the adapter reads the current selection each time it
        // asks.
        contactsAdapter.getSelectedContactId = { viewModel.selectedContactId }
        contactsAdapter.onContactClickListener = this@BaseContactsFragment::handleOnContactClick
        contactsAdapter.addLoadStateListener { combinedLoadStates ->
            viewModel.bindPagingState(combinedLoadStates)
        }
        contactsAdapter.addOnPagesUpdatedListener {
            if (!viewModel.forceRefresh) {
                // Pages may update after the view is destroyed; binding must not be used then.
                if (view != null) {
                    val isResultEmpty = contactsAdapter.itemCount == 0
                    val isQueryEmpty = viewModel.searchQuery.value.isNullOrEmpty()
                    // the search field is hidden only when there are no contacts at all
                    val showQuery = !isResultEmpty || !isQueryEmpty
                    textInputLayoutSearch.visibility = if (showQuery) View.VISIBLE else View.GONE
                    if (!showQuery) {
                        // Posted to the root so focus and keyboard requests run after the current
                        // layout pass.
                        root.post {
                            textInputEditTextSearch.requestFocus()
                            showKeyboard(textInputEditTextSearch)
                        }
                    }
                    recyclerViewContacts.visibility = if (isResultEmpty) View.GONE else View.VISIBLE
                    buttonAddContact.visibility = if (isResultEmpty) View.GONE else View.VISIBLE
                    emptyViewContacts.visibility = if (isResultEmpty && isQueryEmpty) View.VISIBLE else View.GONE
                    emptyViewSearchContacts.visibility = if (isResultEmpty && !isQueryEmpty) View.VISIBLE else View.GONE
                }
            }
        }
        contactsAdapter.onEditClick = {
            viewModel.openAddOrEditContact(it)
        }
        contactsAdapter.onDeleteClick = {
            viewModel.deleteContact(it)
        }
        recyclerViewContacts.itemAnimator = null
        // The footer retries through the adapter's own retry; its second callback posts a runnable
        // that scrolls the list.
        recyclerViewContacts.adapter = contactsAdapter.withLoadStateFooter(
            PagingLoadStateAdapter(contactsAdapter::retry) {
                recyclerViewContacts.post(ScrollToLastContactRunnable(binding, this@BaseContactsFragment))
            }
        )
        recyclerViewContacts.addViewTypeDivider(listIds)

        // Runs only when a host with a bottom navigation view exists; the runnable fires once,
        // just before that view's next draw, when its size is measured.
        host?.let { provider ->
            provider.getBottomNavigationView()?.let { view ->
                OneShotPreDrawListener.add(view, ContactsButtonLayoutRunnable(
                    view,
                    this@BaseContactsFragment,
                    binding
                ))
            }
        }

        buttonAddContact.setOnClickListener { viewModel.openAddOrEditContact(null) }
        // Add and edit screens report their saved contact back through
        // handleAddOrEditContactResult.
        BaseEditContactFragment.setContactResultListener(this@BaseContactsFragment, this@BaseContactsFragment::handleAddOrEditContactResult)

    }

    /**
     * Subclasses overriding this replace the whole reload, including the loading state and clear.
     */
    open fun handleAddOrEditContactResult(contact: Contact) = with(binding) {
        stateFlipper.setStateFromResult(Result.loading(Unit))
        // Cleared before the reload, whose data may reach the adapter at once.
        contactsAdapter.submitEmptyData(lifecycle)
        viewModel.getContacts(forceRefresh = true)
        // Scrolls to the top so the refreshed list starts at its first row.
        recyclerViewContacts.scrollToPosition(0)
    }

    /**
     * Default does nothing; called only for a Success on contactEvents.
     */
    open fun onContactSaved(contact: Contact) = Unit

    /**
     * Default ignores clicks; the adapter calls this for every contact click.
     */
    open fun handleOnContactClick(contact: Contact) {

    }

}
