/*
 * Each public method turns a user action into calls on the attached view, which is nullable, so
 * every call is skipped once the view is detached. Network work goes through subscribe on an
 * EstimateRepository request: progress is shown before it and hidden on both outcomes. Deleting
 * and excluding take two calls: the first, unconfirmed, only opens a dialog, and the view must
 * call again with confirmed set to reach the repository. Successful changes are reported through
 * setResultUpdated.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.EstimateListItemType
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.data.repository.EstimateRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/**
 * A group of estimates: loads it, renames it, deletes its chosen estimates or takes them out of the
 * group (each after the user confirms), ungroups it, and takes back the estimates added or changed on
 * the screens it opens.
 */
class GroupOfEstimatesPresenter @Inject constructor(
    private val estimateRepository: EstimateRepository
) : BasePresenter<GroupOfEstimatesView>() {

    fun loadGroup(groupId: String) {
        view?.showProgress()
        // A failed load shows the whole-screen error state; the other requests here show a message
        // instead and keep the screen as it was.
        subscribe(estimateRepository.getGroupOfEstimates(groupId), { group ->
            view?.hideProgress()
            show(group)
        }, {
            view?.hideProgress()
            view?.showErrorState()
        })
    }

    private fun show(group: GroupOfEstimates) {
        // A null or empty estimates list gives the empty state, any other gives the group menu;
        // showGroup follows in both cases.
        if (group.estimates.isNullOrEmpty()) view?.showEmptyState() else view?.showGroupMenu()
        view?.showGroup(group)
    }

    fun onBackClick() {
        view?.close()
    }

    fun onEstimateClick(estimateId: String) {
        view?.openEstimate(estimateId)
    }

    fun onAddEstimateClick() {
        view?.openEstimatesToAdd()
    }

    fun startSelectMode() {
        view?.showSelectActionMode()
    }

    fun onSelectedCountChanged(count: Int) {
        view?.setSelectedCount(count)
    }

    fun startRenameMode(title: String) {
        view?.showEditTitleMode(title)
    }

    fun saveGroupTitle(group: GroupOfEstimates?, title: String) {
        // The title is trimmed first, so "  Tools " for a group already titled "Tools" counts as
        // unchanged and only ends edit mode, and a title of spaces counts as empty.
        val newTitle = title.trim()
        when {
            newTitle.isEmpty() -> view?.showEmptyFieldError()
            group == null || newTitle == group.title -> view?.finishEditTitleMode()
            else -> {
                view?.showProgress()
                subscribe(estimateRepository.updateGroupOfEstimates(group.id, newTitle), { renamed ->
                    view?.hideProgress()
                    // The server's title is used when present; otherwise the trimmed input is
                    // used.
                    view?.setGroupTitle(renamed.title ?: newTitle)
                    view?.finishEditTitleMode()
                    // A rename reports null here, while membership changes and ungrouping report
                    // true.
                    view?.setResultUpdated(null)
                }, {
                    view?.hideProgress()
                    view?.showMessage(errorMessage(it))
                })
            }
        }
    }

    /** Asks first; once confirmed, deletes the estimates themselves. */
    fun deleteEstimates(estimatesId: ArrayList<String>, groupSize: Int, confirmed: Boolean = false) {
        when {
            estimatesId.isEmpty() -> view?.showNoItemSelectedError()
            // Unconfirmed, only the dialog opens. Its flag is true once the selection reaches the
            // group size: 3 chosen of 3 gives true, 2 of 3 gives false.
            !confirmed -> view?.showDeleteDialog(estimatesId.size, estimatesId.size >= groupSize)
            else -> change(estimateRepository.deleteEstimates(estimatesId))
        }
    }

    /** Asks first; once confirmed, takes the estimates out of the group, where they stay as estimates of their own. */
    fun excludeEstimates(groupId: String, estimatesId: ArrayList<String>, groupSize: Int, confirmed: Boolean = false) {
        when {
            estimatesId.isEmpty() -> view?.showNoItemSelectedError()
            !confirmed -> view?.showExcludeDialog(estimatesId.size, estimatesId.size >= groupSize)
            else -> change(estimateRepository.deleteEstimatesFromGroup(groupId, estimatesId))
        }
    }

    /**
     * Deleting and excluding share this success path. The list is synced, select mode ends and the
     * result is marked, and closeIfEmpty runs last, after the sync. On failure select mode stays
     * on.
     */
    private fun change(request: Observable<*>) {
        view?.showProgress()
        subscribe(request, {
            view?.hideProgress()
            view?.syncEstimates()
            view?.finishSelectMode()
            view?.setResultUpdated(true)
            view?.closeIfEmpty()
        }, {
            view?.hideProgress()
            view?.showMessage(errorMessage(it))
        })
    }

    fun ungroup(groupId: String) {
        view?.showProgress()
        subscribe(estimateRepository.ungroupEstimatesGroups(groupId), {
            view?.hideProgress()
            view?.setResultUpdated(true)
            view?.close()
        }, {
            view?.hideProgress()
            view?.showMessage(errorMessage(it))
        })
    }

    fun onEstimatesAdded(group: GroupOfEstimates?) {
        // A null group is ignored. Otherwise the whole group is drawn again, choosing once more
        // between the empty state and the menu.
        group ?: return
        show(group)
        view?.setResultUpdated(true)
    }

    /** The estimate's row takes its new name and totals. */
    fun onEstimateUpdated(estimate: Estimate?) {
        estimate ?: return
        // Rebuilt as an ESTIMATE row from the estimate's id, title, creation time and totals, for
        // the view to put in place of the matching row.
        val item = EstimateListItem(estimate.id, estimate.title, EstimateListItemType.ESTIMATE, estimate.created, estimate.totals)
        view?.updateEstimateInList(item)
        view?.setResultUpdated(null)
    }
}
