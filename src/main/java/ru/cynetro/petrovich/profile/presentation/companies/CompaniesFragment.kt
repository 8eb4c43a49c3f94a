/*
 * Shows the user's companies with loading and error states, text search, deletion and adding a
 * company found through an INN search dialog. LiveData from the view model drive the state flipper
 * and the adapter, and a successful add or delete triggers a fresh load. The insets handler turns
 * system bar and keyboard insets into paddings for the root, the list and both empty views.
 * updateVisibility then picks which of the list, search field, add button and two empty views are
 * visible, based on the adapter items and the search text.
 */
package ru.cynetro.petrovich.profile.presentation.companies

import orders.filter2.OrderFilterClickListener
import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.ActionOnlyNavDirections
import app.ui.extensions.addViewTypeDivider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import profile.companies.CompaniesLayoutRunnable
import profile.companies.CompanySearchWatcher
import profile.companies.RecyclerScrollListener
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.commonui.presentation.views.base.updateItems
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentCompaniesBinding
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnDialog

class CompaniesFragment : BaseFragment(R.layout.fragment_companies) {

    val viewModel: CompaniesViewModel by appViewModels()
    private val binding: FragmentCompaniesBinding by viewBinding(FragmentCompaniesBinding::bind)
    /**
     * Used as the list's bottom padding while the keyboard is hidden; it starts at 0 and this
     * class never assigns it.
     */
    var emptyPaddingBottom: Int = 0
    private val progressDialog by lazy { createLoadingDialog() }

    /**
     * Lazy, so it is read only once a context exists; if there is none at first access it stays 0
     * for the fragment's life.
     */
    val contentPaddingBottomAdditional by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.list_content_padding_bottom_standard) ?: 0
    }

    override fun hasVisibleParent(): Boolean = true

    @Inject
    lateinit var companiesAdapter: CompaniesAdapter
    private val layoutIds: List<Int> = listOf(R.layout.item_profile_company)

    override fun injectDependencies() {
        // The first load is requested from this hook, so the list starts loading before initViews
        // runs its setup.
        viewModel.loadCompanies()
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        observeLiveData(viewModel.companies) { result ->
            when (result) {
                is Result.Partial -> binding.stateFlipper.setStateFromResult(result)
                is Result.Failure -> {
                    // With nothing shown yet the flipper shows the error state, whose retry
                    // reloads; with items already on screen the list stays and only a snackbar
                    // reports the error.
                    if (companiesAdapter.items.isEmpty()) {
                        binding.stateFlipper.setStateFromResult(result)
                    } else {
                        binding.stateFlipper.setStateFromResult(Result.success(Unit))
                        showParsedErrorSnackbar(result.error)
                    }
                }
                is Result.Success -> {
                    // Success switches the flipper to content, replaces the items, then recomputes
                    // visibility for the new count.
                    binding.stateFlipper.setStateFromResult(Result.success(Unit))
                    companiesAdapter.updateItems(result.data)
                    updateVisibility()
                }
                else -> Unit
            }
        }
        observeLiveData(viewModel.addCompanyEvent) { result ->
            when (result) {
                is Result.Partial -> binding.stateFlipper.setStateFromResult(result)
                is Result.Failure -> {
                    // Partial may have switched the flipper away from content, so failure restores
                    // content before showing the error.
                    binding.stateFlipper.setStateFromResult(Result.success(Unit))
                    showParsedErrorSnackbar(result.error)
                }
                is Result.Success -> viewModel.loadCompanies()
                else -> Unit
            }
        }
        observeLiveData(viewModel.deleteCompanyEvent) { result ->
            progressDialog.handleResult(result)
            when (result) {
                is Result.Failure -> {
                    // Closes open swipe rows so the row the user acted on returns to normal after
                    // a failed delete.
                    companiesAdapter.swipeHelper.closeAll()
                    showParsedErrorSnackbar(result.error)
                }
                is Result.Success -> viewModel.loadCompanies()
                else -> Unit
            }
        }
        observeLiveData(viewModel.filteredCompanies) { list ->
            companiesAdapter.updateItems(list)
            // A filter can empty the list while search text is present, which makes
            // updateVisibility show the search empty view.
            updateVisibility()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.applyInsetsPadding { _, insets, _ ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The root already takes the bar insets, so the paddings below subtract bars.bottom to
            // avoid counting it twice.
            binding.root.updatePadding(top = bars.top, bottom = bars.bottom)
            // The keyboard is considered hidden while its bottom inset is empty
            val isImeHidden = ime.bottom <= 0

            val recyclerTargetPadding =
                if (isImeHidden) emptyPaddingBottom else ime.bottom - bars.bottom + contentPaddingBottomAdditional
            binding.recyclerViewCompanies.updatePadding(bottom = recyclerTargetPadding)

            val annEmptyTargetPadding = if (isImeHidden) {
                0
            } else {
                ime.bottom - bars.bottom
            }
            binding.emptyViewSearchCompanies.updatePadding(bottom = annEmptyTargetPadding)

            val emptyTargetPadding = if (isImeHidden) {
                0
            } else {
                (host?.getBottomNavigationView()?.measuredHeight ?: 0) - bars.bottom
            }
            binding.emptyViewCompanies.updatePadding(bottom = emptyTargetPadding)
            setHostProgress(isImeHidden)

            // The returned insets have both bottom values and the bar top set to zero, because
            // this block has already turned them into padding.
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(bars.left, 0, bars.right, 0)
                )
                .setInsets(
                    WindowInsetsCompat.Type.ime(),
                    Insets.of(ime.left, ime.top, ime.right, 0)
                )
                .build()
        }
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }
        binding.stateFlipper.setRetryMethod {
            viewModel.loadCompanies()
        }
        companiesAdapter.onDeleteClick = { company ->
            viewModel.deleteCompany(company)
        }
        val recycler = binding.recyclerViewCompanies
        // With no item animator, replacing the list through updateItems shows no change
        // animations.
        recycler.setItemAnimator(null)
        recycler.adapter = companiesAdapter
        recycler.addViewTypeDivider(layoutIds)
        recycler.addOnScrollListener(RecyclerScrollListener(recycler))
        // The runnable runs once, just before the bottom navigation view first draws, when its
        // size is known.
        host?.getBottomNavigationView()?.let { bottomNavigationView ->
            OneShotPreDrawListener.add(
                bottomNavigationView,
                CompaniesLayoutRunnable(bottomNavigationView, this, binding)
            )
        }

        binding.emptyViewCompanies.apply {
            setEmptyTitle(R.string.profile_companies_empty_title)
            setEmptyComment(R.string.profile_companies_empty_subtitle)
            setEmptyButtonAction(R.string.common_go_catalog) {
                viewModel.navigate(
                    NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_to_catalog), null)
                )
            }
        }
        binding.emptyViewSearchCompanies.apply {
            setEmptyImage(0)
            setEmptyAnimation(R.raw.empty_animation)
            setEmptyTitle(R.string.profile_companies_search_empty_title)
            setEmptyComment(R.string.profile_companies_search_empty_subtitle)
        }
        binding.textInputEditTextSearch.addTextChangedListener(CompanySearchWatcher(this))
        // Pressing the keyboard action clears focus, hides the keyboard and filters by the current
        // text.
        binding.textInputEditTextSearch.onEditorAction {
            binding.textInputEditTextSearch.clearFocus()
            hideKeyboard()
            viewModel.filterCompanies(binding.textInputEditTextSearch.text.toString())
        }
        binding.buttonAddCompany.setOnClickListener(OrderFilterClickListener(this, 4))
        // A company chosen in the INN dialog goes to addCompany, whose event reloads the list on
        // success.
        BaseSearchCompaniesByInnDialog.setResultListener(this, viewModel::addCompany)
    }

    private fun updateVisibility() {
        val isListEmpty = companiesAdapter.items.isEmpty()
        val isSearchLineEmpty = binding.textInputEditTextSearch.text.toString().isEmpty()
        // flag is false only when the list and the search text are both empty; then the search
        // field hides.
        val flag = !isListEmpty || !isSearchLineEmpty

        binding.textInputLayoutSearch.isVisible = flag
        if (!flag) {
            // Posting defers hiding the keyboard until after the current visibility changes are
            // handled.
            binding.root.post { hideKeyboard() }
        }

        binding.recyclerViewCompanies.isVisible = !isListEmpty
        binding.buttonAddCompany.isVisible = !isListEmpty
        // With an empty list, the search text decides which empty view shows: the general one when
        // it is blank, the search one otherwise.
        binding.emptyViewCompanies.isVisible = isListEmpty && isSearchLineEmpty
        binding.emptyViewSearchCompanies.isVisible = isListEmpty && !isSearchLineEmpty
    }
}
