/*
 * Shows favorite categories by overriding the generic favorites content fragment's adapter, view
 * model, empty and removal texts, paddings and analytics screen name. initViews connects the
 * adapter to the host view model's navigation, this fragment's like and connectivity handlers, and
 * the view model's pending item ids, so those rows render collapsed.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.fav.presentation.content.base.FavoritesContentBaseFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

internal class CategoriesFavoritesFragment : FavoritesContentBaseFragment<ShortCategory>() {

    lateinit var pagingAdapter: CategoriesFavoritesPagingAdapter
    /**
     * Keyed to this fragment's own store, but built with the activity's default creation extras
     * and the fragment's viewModelFactory.
     */
    override val viewModel: CategoriesFavoritesViewModel by createViewModelLazy(
        CategoriesFavoritesViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    override val emptyCommentRes: Int = R.string.empty_list_fav_category
    override val removeMessageRes: Int = R.string.removing_existing_from_favorites_category_snackbar_title

    /**
     * The list's spacing.
     */
    override val recyclerPaddings: List<Int> = listOf(R.dimen.spacing_default)
    /**
     * The adapter is configured before super.initViews, so its values are set by the time the base
     * setup runs; onCreateViewHolder reads the lateinit scope and hidden set and throws if either
     * is unset.
     */
    override fun initViews(bundle: Bundle?) {
        pagingAdapter.apply {
            lifecycleScope = this@CategoriesFavoritesFragment.lifecycleScope
            onCategoriesClickListener = hostViewModel::openCategories
            onLikeClickListener = this@CategoriesFavoritesFragment::onLikeClick
            hasInternet = this@CategoriesFavoritesFragment::hasInternet
            hiddenItems = viewModel.pendingItemIds
        }
        super.initViews(bundle)
    }

    override val adapter: BasePagingDataAdapter<ShortCategory, out BaseViewHolder<ShortCategory>>
        get() = pagingAdapter

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.FAVORITE_CATEGORIES

    companion object {
        const val ZERO = 0
    }
}
