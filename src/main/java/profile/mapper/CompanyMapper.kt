/*
 * Converts an optional API company into a Company, passing missing flags to booleanOrDefault with
 * false, replacing absent city fields with empty strings, and blanking any KPP whose length is not
 * nine.
 */
package profile.mapper

import app.api.model2.ApiCompany
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.profile.data.model.Company

class CompanyMapper {
  companion object {
    fun toCompany(company: ApiCompany?): Company {
      // Declared var so that the length check below can clear it. For example, an 8-character
      // value becomes empty, and a null company also gives empty.
      var kpp = stringOrEmpty(company?.kpp)

      val E_CONTRACTOR_GUID = stringOrEmpty(company?.contractorGuid)
      val TITLE = stringOrEmpty(company?.title)
      val INN = stringOrEmpty(company?.inn)
      // КПП не из 9 символов считается пустым
      if (kpp.length != 9) kpp = ""
      val IS_LEGAL = booleanOrDefault(company?.isLegal, false)
      val IS_SHIPMENT_SUSPENDED = booleanOrDefault(company?.isShipmentSuspended, false)
      val CITY_NAME = company?.cityName ?: ""
      val CITY_CODE = company?.cityCode ?: ""
      val IS_B2B = booleanOrDefault(company?.isB2b, false)
      val IS_VERIFIED = booleanOrDefault(company?.isVerified, false)
      val IS_SELECTED = booleanOrDefault(company?.isSelected, false)

      // isSelected is named in its own position, which Kotlin only accepts if it is Company's
      // ninth parameter. Reordering the arguments here breaks the call or shifts values.
      return Company(
        E_CONTRACTOR_GUID,
        TITLE,
        INN,
        kpp,
        IS_LEGAL,
        IS_SHIPMENT_SUSPENDED,
        CITY_NAME,
        CITY_CODE,
        isSelected = IS_SELECTED,
        IS_B2B,
        IS_VERIFIED
      )
    }
  }
}
