/*
 * Validates an INN and searches companies by it, with subclasses supplying both use cases through
 * the abstract getters. Each call runs its use case inside launchLoadData: validation goes to a
 * SingleLiveEvent and search results go to a MutableLiveData of companies.
 */
package ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base

import androidx.lifecycle.MutableLiveData
import app.network.error.ValidationErrors
import app.viewholder.SingleLiveEvent
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import app.usecases.CompaniesByInnUseCase
import app.usecases.ValidateInnUseCase

abstract class BaseSearchCompaniesByInnViewModel : BaseViewModel() {
    abstract fun getCompanyRepository(): ValidateInnUseCase
    abstract fun getSearchCompaniesUseCase(): CompaniesByInnUseCase
    var isLoading: Boolean = false

    fun validateInn(inn: String) {
        // A non-null validation result counts as an error, so it is wrapped as the only entry of a
        // ValidationErrors list and thrown; otherwise the block returns the inn unchanged.
        launchLoadData(mutableInnValidation, true) {
            val validation = getCompanyRepository().execute(ValidateInnUseCase.Params(inn))
            if (validation.result != null) {
                throw ParsedErrorThrowable(ValidationErrors(listOf(validation.result)))
            } else {
                inn
            }
        }
    }

    private val mutableInnValidation = SingleLiveEvent<Result2<String>>()
    val innValidation = mutableInnValidation

    private val mutableCompanies = MutableLiveData<Result2<List<Company>>>()
    val companies = mutableCompanies



    /**
     * The inn goes straight into InnParams, because searchCompanies never calls validateInn
     * itself.
     */
    fun searchCompanies(inn:String) = launchLoadData(mutableCompanies, true) { getSearchCompaniesUseCase().execute(CompaniesByInnUseCase.InnParams(inn)) }


}
