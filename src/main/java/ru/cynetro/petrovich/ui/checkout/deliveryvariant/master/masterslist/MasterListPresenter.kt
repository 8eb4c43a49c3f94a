package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.masterslist

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.checkout.Master
import ru.cynetro.petrovich.data.repository.CheckoutRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The checkout's masters: loads them, keeps the one chosen, hands it back on confirm or close (null
 * when none was chosen here), opens a new master's form when there is none to choose, and deletes
 * the masters marked in the delete mode, which a first mark starts and the last unmark ends.
 */
class MasterListPresenter @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) : BasePresenter<MasterListView>() {

    private val masters = ArrayList<Master>()
    private var chosenMaster: Master? = null
    private var isActionMode = false

    fun loadMasters() {
        view?.showProgress()
        subscribe(checkoutRepository.getMasters(), {
            view?.hideProgress()
            masters.clear()
            masters.addAll(it)
            view?.onMastersLoaded(it)
            if (it.isEmpty()) view?.showEmpty() else view?.showList()
        }, {
            view?.hideProgress()
            view?.showError()
        })
    }

    fun onMasterClicked(master: Master) {
        chosenMaster = master
    }

    fun onConfirmClick() {
        if (masters.isEmpty()) view?.openCreateMaster() else view?.returnSelectedMaster(chosenMaster)
    }

    fun addCreatedMaster(master: Master) {
        masters.add(0, master)
        chosenMaster = master
        view?.onMasterCreated(master)
        view?.showList()
    }

    /** The count of masters marked for deletion. */
    fun onSelectionChanged(count: Int) {
        when {
            count == 0 -> {
                isActionMode = false
                view?.finishActionMode()
            }
            !isActionMode -> {
                isActionMode = true
                view?.startActionMode()
            }
            else -> view?.setSelectedCount(count)
        }
    }

    fun deleteMasters(selected: List<Master>) {
        if (selected.isEmpty()) return
        view?.showProgress()
        subscribe(checkoutRepository.deleteMasters(selected.map { it.id }), {
            view?.hideProgress()
            if (chosenMaster in selected) chosenMaster = null
            view?.clearSelection()
            view?.finishActionMode()
            loadMasters()
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    /** Back or the close icon leaves the delete mode first, then the screen. */
    fun onCloseRequested(isSelectionMode: Boolean) {
        if (isSelectionMode) view?.finishActionMode() else view?.returnSelectedMaster(chosenMaster)
    }
}
