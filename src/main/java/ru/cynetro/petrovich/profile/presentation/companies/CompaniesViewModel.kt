/*
 * Holds the companies screen state. loadCompanies fills companies through launchLoadData with the
 * result of getCompaniesUseCase. filterCompanies builds filteredCompanies from whatever that
 * result currently holds, so filtering before a successful load leaves the filtered list
 * untouched. Adding and deleting run their use cases with only the company id and publish a Unit
 * result on their SingleLiveEvent streams. Neither call reloads or edits the companies list
 * itself, so the caller must call loadCompanies again to see the change.
 */
package ru.cynetro.petrovich.profile.presentation.companies

import androidx.lifecycle.MutableLiveData
import profile.companies.CompaniesPlaceholder
import app.viewholder.SingleLiveEvent
import validation3.NoParams
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.domain.DeleteCompanyUseCase
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import app.usecases.GetCompanyUseCase

class CompaniesViewModel(
    private val getCompaniesUseCase: GetCompaniesUseCase,
    private val addCompanyUseCase: GetCompanyUseCase,
    private val deleteCompanyUseCase: DeleteCompanyUseCase,
    val companiesNavigation: CompaniesPlaceholder,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val mutableCompanies =
        MutableLiveData<Result2<List<Company>>>()
    val companies: MutableLiveData<Result2<List<Company>>> =
        mutableCompanies
    private val mutableFilteredCompanies = MutableLiveData<List<Company>>()
    val filteredCompanies: MutableLiveData<List<Company>> = mutableFilteredCompanies

    private val mutableAddCompanyEvent = SingleLiveEvent<Result2<Unit>>()
    val addCompanyEvent: SingleLiveEvent<Result2<Unit>> =
        mutableAddCompanyEvent
    private val mutableDeleteCompanyEvent = SingleLiveEvent<Result2<Unit>>()
    val deleteCompanyEvent: SingleLiveEvent<Result2<Unit>> =
        mutableDeleteCompanyEvent

    fun loadCompanies() {
        launchLoadData(mutableCompanies, showLoading = true) {
            getCompaniesUseCase.execute(NoParams)
        }
    }

    // Keeps the loaded companies whose title or INN contains the query, ignoring case.
    fun filterCompanies(searchQuery: String) {
        // An empty query keeps every company, because contains of an empty string is true. A null
        // value, or a result with no value, skips the update.
        mutableCompanies.value?.valueOrNull?.filter {
            it.title.contains(searchQuery, ignoreCase = true) || it.inn.contains(searchQuery, true)
        }?.let {
            mutableFilteredCompanies.value = it
        }
    }

    fun addCompany(company: Company) {
        // The trailing Unit makes the block return Unit to match addCompanyEvent, whatever the use
        // case itself returns.
        launchLoadData(mutableAddCompanyEvent, true) { addCompanyUseCase.execute(GetCompanyUseCase.Params(company.id)); Unit }
    }

    fun deleteCompany(company: Company) {
        launchLoadData(mutableDeleteCompanyEvent, true) { deleteCompanyUseCase.execute(DeleteCompanyUseCase.Params(company.id)) }
    }
}
