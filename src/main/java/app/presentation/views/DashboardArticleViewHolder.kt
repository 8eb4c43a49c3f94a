/*
 * Binds a dashboard articles block to a nested RecyclerView and keeps its scroll position across
 * recycling through a shared ScrollStateKeeper. bind records the block id as the scroll key and
 * restores the scroll once the submitted list is applied. onRecycle saves the scroll under that
 * key before clearing it, so the save has to come first.
 */
package app.presentation.views

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.extensions.setHorizontalPadding
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemRecyclerViewBinding
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.article.DashboardArticleAdapter

class DashboardArticleListViewHolder(
    parent: RecyclerView,
    val articleAdapter: DashboardArticleAdapter,
    val scrollStateHolder: ScrollStateKeeper
) : BaseViewHolder<DashboardBlockItem.ArticlesItem>(parent.inflate(2131558782)),
    ScrollStateKeeper.ScrollKeyProvider {

    private val binding by viewBinding<ItemRecyclerViewBinding>()
    /**
     * Null before the first bind and after recycling, so getScrollKey reports no key then.
     */
    var currentArticleId: String? = null

    init {
        binding.root.apply {
            adapter = articleAdapter
            // With no item animator, list updates do not animate.
            itemAnimator = null

            addSpacing(R.dimen.gap_8)
            // Registers the list with the keeper, with this holder as its key provider, before any
            // bind sets a key.
            scrollStateHolder.attach(this, this@DashboardArticleListViewHolder)

            setHorizontalPadding(resources.getDimensionPixelOffset(R.dimen.catalog_list_bottom_padding))
        }
    }

    override fun bind(item: DashboardBlockItem.ArticlesItem) {
        currentArticleId = item.id
        // The saved scroll of this block comes back once its items are laid out
        articleAdapter.submitList(item.items) { scrollStateHolder.restoreState(binding.root, this) }
    }

    override fun getScrollKey(): String? {
        return currentArticleId
    }

    override fun onRecycle() {
        scrollStateHolder.saveState(binding.root, this)
        // Cleared after saving, so a recycled holder reports no key until the next bind.
        currentArticleId = null
    }
}
