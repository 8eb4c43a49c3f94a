package ru.cynetro.petrovich.ui.cart.companyedit

import android.content.Intent
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.remote.requestsparams.CompanyParams
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * Checks a new company's name, INN (10 or 12 digits) and KPP (9 digits, or none), saves the company
 * on the server and hands it back to the companies list under "extraCompany".
 */
class CompanyEditPresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<CompanyEditView>() {

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun validateName(name: String, clearOnly: Boolean): Boolean {
        val valid = name.isNotBlank()
        if (valid || clearOnly) view?.clearNameError() else view?.showNameError(R.string.error_empty_field)
        return valid
    }

    fun validateInn(inn: String, clearOnly: Boolean): Boolean {
        val valid = inn.all { it.isDigit() } && (inn.length == 10 || inn.length == 12)
        when {
            valid || clearOnly -> view?.clearInnError()
            inn.isEmpty() -> view?.showInnError(R.string.error_empty_field)
            else -> view?.showInnError(R.string.inn_is_wrong)
        }
        return valid
    }

    fun validateKpp(kpp: String, clearOnly: Boolean): Boolean {
        val valid = kpp.isEmpty() || (kpp.length == 9 && kpp.all { it.isDigit() })
        if (valid || clearOnly) view?.clearKppError() else view?.showKppError(R.string.kpp_is_wrong)
        return valid
    }

    fun onDoneClick(name: String, inn: String, kpp: String) {
        val nameValid = validateName(name, false)
        val innValid = validateInn(inn, false)
        if (!validateKpp(kpp, false) || !nameValid || !innValid) return
        view?.showProgress()
        subscribe(userRepository.createCompany(CompanyParams(kpp.ifEmpty { null }, inn, name.trim())), {
            view?.hideProgress()
            view?.finishWithResult(Intent().putExtra("extraCompany", it))
        }, {
            view?.hideProgress()
            view?.showMessage(errorMessage(it))
        })
    }

    fun onBackClick() {
        view?.navigateBack()
    }
}
