/*
 * Shows a category tree passed in the navigation arguments as a selectable list and sends the
 * chosen category back to the calling screen as a fragment result. The view model holds the
 * selection state in `selectedCategoryId` and `searchQuery`. That state is set once from the
 * arguments in `injectDependencies` and changed later by the adapter's click callback. Each
 * rebuild comes back through `categoriesLiveDataPublic` into the injected adapter. Results go out
 * under "SELECT_SEARCH_CATEGORY_REQUEST_KEY" from two places: the view model's selection signal
 * and the confirm button.
 */
package ru.cynetro.petrovich.catalog.presentation.search.categories

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import category.DividerItemDecoration
import category.SelectSearchCategoryItem

import javax.inject.Inject

import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentSelectSearchCategoryBinding
import ru.cynetro.petrovich.catalogcore.presentation.search.categories.SelectSearchCategoryAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.presentation.views.base.setItems

import selectsearch.SelectSearchCategoryFragmentArgs
import selectsearch.SelectSearchCategoryViewModel

import androidx.core.content.ContextCompat.getDrawable

class SelectSearchCategoryFragment: BaseFragment(R.layout.fragment_select_search_category) {

    // Store of the fragment, creation extras of the host activity, factory of the base fragment
    private val viewModel: SelectSearchCategoryViewModel by createViewModelLazy(
        SelectSearchCategoryViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val binding by viewBinding(FragmentSelectSearchCategoryBinding::bind)

    private val args: SelectSearchCategoryFragmentArgs by navArgs()

    /**
     * The click callback for this adapter is assigned in `initViews`, so clicks are not handled
     * before that method runs.
     */
    @Inject
    lateinit var listAdapter: SelectSearchCategoryAdapter

    override fun injectDependencies() {
        // Three-level category tree from the arguments becomes the list items
        val initialCategories = args.categories.toList()
        // Levels 1 and 2 are built by hand and level 3 through the mapper, with every `isSelected`
        // left false. The selection is applied by the `rebuildCategories` call below. A node with
        // `productQty` 12 gets `productsTotal` "12".
        viewModel.categoryNodes.addAll(
            initialCategories
                .map { level1 ->
                    SelectSearchCategoryItem(
                        level = 1,
                        code = level1.code,
                        title = level1.title,
                        productsTotal = level1.productQty.toString(),
                        children = level1.children.map { level2 ->
                            SelectSearchCategoryItem(
                                level = 2,
                                code = level2.code,
                                title = level2.title,
                                productsTotal = level2.productQty.toString(),
                                children = level2.children.map { level3 ->
                                    SelectSearchCategoryItem.Mapper.fromTreeNode(level3, level = 3)
                                },
                                isOpen = level2.isOpen,
                                isSelected = false
                            )
                        },
                        isOpen = level1.isOpen,
                        isSelected = false
                    )
                }
        )

        // With no selected node in the arguments, the id becomes null and the query falls back to
        // an empty string.
        val initialSelection = viewModel.categoryTreeUtils.findDeepestSelectedNode(initialCategories)
        viewModel.selectedCategoryId = initialSelection?.code
        viewModel.searchQuery = initialSelection?.title ?: ""
        // `setOpenFlag` is false here so the open or closed state taken from the arguments is kept
        // on the first build.
        viewModel.rebuildCategories(selectedCategoryId = initialSelection?.code, setOpenFlag = false)
    }

    override fun bindViewModel() {
        with(viewModel) {
            observeNavigationCommands(this)

            // Each emission replaces the whole adapter list.
            observeLiveData(categoriesLiveDataPublic) { items ->
                listAdapter.setItems(items)
            }

            // This signal carries no detail and only shows the generic error message.
            observeLiveData(resetSignalLive) {
                showErrorSnackbar(getString(R.string.error__generic))
            }

            // The result is set before `navigateBack`, so the caller's listener receives the
            // category code under "SELECT_SEARCH_CATEGORY_CATEGORY_CODE".
            observeLiveData(selectedCategorySignalLive) { id ->
                setFragmentResult(
                    "SELECT_SEARCH_CATEGORY_REQUEST_KEY",
                    bundleOf("SELECT_SEARCH_CATEGORY_CATEGORY_CODE" to id)
                )
                navigateBack(null, null)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            with(viewModel) {
                root.fitVerticalInsetsWithPadding()

                toolbar.setNavigationOnClickListener {
                    // The toolbar passes no result callback, unlike the confirm button below.
                    handleBackPress()
                }

                // A click on the already selected id is ignored. Otherwise `rebuildCategories`
                // runs while `selectedCategoryId` still holds the previous id, and only then are
                // the id and title stored.
                listAdapter.onCategoryClicked = { id, title ->
                    if (id != selectedCategoryId) {
                        rebuildCategories(id, setOpenFlag = true)
                        selectedCategoryId = id
                        searchQuery = title
                    }
                }

                recycler.let {
                    it.adapter = listAdapter
                    // The divider is added only when the drawable resolves, with its height taken
                    // from the 1px dimension.
                    getDrawable(requireContext(), R.drawable.selected_search_category_divider)?.let { drawable ->
                        it.addItemDecoration(
                            DividerItemDecoration(
                                drawable,
                                it.resources.getDimensionPixelSize(R.dimen.divider_height_1px)
                            )
                        )
                    }
                }

                // The confirm button lets `handleBackPress` supply the result bundle and posts it
                // under the same request key as the selection signal.
                button.setOnClickListener {
                    handleBackPress { result ->
                        setFragmentResult("SELECT_SEARCH_CATEGORY_REQUEST_KEY", result)
                    }
                }
            }
        }
    }
}
