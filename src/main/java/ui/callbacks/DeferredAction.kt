/*
 * Runnable that runs one of five actions chosen by kind, after casting target to the type that
 * kind expects: restore a product row's scroll state, act on an estimate list, a media list or an
 * SMS code input, or end a history batch. A wrong target type throws ClassCastException only when
 * the action runs.
 */
package ui.callbacks

import cart.viewpager.ScrollStateKeeper
import ru.cynetro.petrovich.commonui.extensions.showKeyboard
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.ProductsByCategoryViewHolder
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListFragment
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.webim.android.sdk.impl.HistoryStorage

/**
 * Runs one of several deferred actions, chosen by [kind], on the given target.
 * @param target object the action is performed on
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val holder = target as ProductsByCategoryViewHolder
                ScrollStateKeeper.restoreState(
                    holder.scrollStateHolder,
                    holder.binding.productsRecyclerView,
                    holder.productsScrollListener
                )
            }

            1 -> {
                val fragment = target as EstimateListFragment
                // Touches the binding only while the fragment still has a view.
                if (fragment.view != null) {
                    fragment.binding.rvEstimateList.j0(0)
                }
            }

            2 -> {
                val view = target as MediaUploadView
                // Passes the index of the last adapter item, for example 4 when there are five
                // items.
                view.binding.recyclerView.m0(view.adapter.items.size - 1)
            }

            3 -> {
                val view = target as InputSmsCodeView
                view.pinFields[0].editText.showKeyboard()
            }

            else -> (target as HistoryStorage.UpdateHistoryCallback).endOfBatch()
        }
    }

}
