/*
 * loadEstimates resets the paging and hooks a scroll listener onto the list. Both it and the
 * listener call loadPage, which asks the repository for PAGE_SIZE items starting at offset loaded.
 * The fields loaded, loading and lastPage are the state they share, allowing one request at a time
 * and none after a short page. addEstimatesToGroup sends the picked ids and hands the group that
 * comes back to the view.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail.estimatestoadd

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.repository.EstimateRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView

/**
 * The estimates that can join a group, a page at a time as the list is scrolled to its end; the
 * ones picked are added to the group, which goes back to the caller.
 */
class EstimatesToAddPresenter @Inject constructor(
    private val estimateRepository: EstimateRepository
) : BasePresenter<EstimatesToAddView>() {

    /**
     * Items received so far, which is also the offset of the next page.
     */
    private var loaded = 0
    /**
     * Set while a request is out, so scroll events don't start a second one.
     */
    private var loading = false
    private var lastPage = false

    /** The first page; the next ones follow the list's scroll. */
    fun loadEstimates(recyclerView: EmptyRecyclerView) {
        // The old listener is cleared, so calling this again doesn't stack listeners on the same
        // list.
        loaded = 0
        lastPage = false
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
                // Fires when the last visible row reaches the last loaded one: with 20 loaded, at
                // position 19.
                if (layoutManager.findLastVisibleItemPosition() >= loaded - 1) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        if (loading || lastPage) return
        loading = true
        // Read before the request, because loaded grows in the callback.
        val first = loaded == 0
        subscribe(estimateRepository.getEstimatesToAdd(loaded, PAGE_SIZE), { items ->
            loading = false
            // A short page ends paging: 20 items may be followed by more, 7 can't. After a full
            // last page, one more request returns 0 items and stops.
            lastPage = items.size < PAGE_SIZE
            loaded += items.size
            view?.run {
                if (first && items.isEmpty()) showEmptyState() else showEstimatesList()
                showEstimates(items)
            }
        }, { error ->
            loading = false
            // loading is reset, so the next scroll tries again. Only a failed first page replaces
            // the screen.
            view?.run { if (first) showErrorState() else showError(errorMessage(error)) }
        })
    }

    fun addEstimatesToGroup(groupId: String, estimateIds: ArrayList<String>) {
        view?.showProgress()
        // The title is null here, so the call carries only the ids to add.
        subscribe(estimateRepository.updateGroupOfEstimates(groupId, null, estimateIds), { group ->
            view?.run {
                hideProgress()
                returnUpdatedGroup(group)
            }
        }, { error ->
            view?.run {
                hideProgress()
                showError(errorMessage(error))
            }
        })
    }

    fun onSelectionCountChanged(count: Int) {
        view?.updateTitleCount(count)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
