package ru.cynetro.petrovich.ui.estimates.estimategroupedit

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.data.repository.EstimateRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/** Creates a group of the given estimates, or renames a group, on the server, and hands the group back. */
class EstimateGroupEditPresenter @Inject constructor(
    private val estimateRepository: EstimateRepository
) : BasePresenter<EstimateGroupEditView>() {

    /** A group made without a name takes the default title, which the field then shows. */
    fun createGroup(name: String, estimatesId: List<String>, defaultTitle: String) {
        val title = name.trim().ifEmpty {
            view?.appendTitle(defaultTitle)
            defaultTitle
        }
        save(estimateRepository.createGroupOfEstimates(title, estimatesId))
    }

    fun updateGroup(name: String, group: EstimateListItem) {
        val title = name.trim()
        when {
            title.isEmpty() -> view?.showEmptyFieldError()
            title == group.title -> view?.closeScreen()
            else -> save(estimateRepository.updateGroupOfEstimates(group.id, title))
        }
    }

    private fun save(request: Observable<GroupOfEstimates>) {
        view?.disableInputs()
        view?.showProgress()
        subscribe(request, { group ->
            view?.hideProgress()
            view?.returnUpdatedGroup(group)
            view?.closeScreen()
        }, {
            view?.hideProgress()
            view?.enableInputs()
            view?.showError(errorMessage(it))
        })
    }
}
