/*
 * Suspend operations on the user's companies. The list and detail lookups return Result, while
 * delete, fetchCompany and the contacts lookup by inn return plain values.
 */
package app.profile.service

import profile.model.CartCheckInn
import ru.cynetro.petrovich.profile.data.model.Company

interface CompanyService {

    suspend fun fetchCompanyList(query: String): Result<List<Company>>

    suspend fun fetchCompanyDetails(name: String): Result<Company>

    suspend fun deleteCompany(companyBranch: String)

    suspend fun fetchCompany(companyName: String): Company

    suspend fun fetchCompanyContacts(inn: String): CartCheckInn
}
