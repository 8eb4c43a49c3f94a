package app.cart.mapping2

import app.campaign2.ApiCouponApplicability
import app.flag.Flag
import app.numeric.booleanOrDefault

class CheckContractorMapper {
    /** An answer without the flag counts as not applicable. */
    fun parseAndMap(apiModel: ApiCouponApplicability): Flag = Flag(apiModel.isApplicable.booleanOrDefault(false))
}
