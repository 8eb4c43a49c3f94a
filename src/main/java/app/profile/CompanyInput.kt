/*
 * Models where a profile company comes from. An added company is always present, while manual
 * input may not have one yet.
 */
package app.profile

import ru.cynetro.petrovich.profile.data.model.Company

sealed interface CompanyInput {
    val company: Company?

    data class AddedCompany(override val company: Company) : CompanyInput
    data class ManualInput(override val company: Company?) : CompanyInput
}
