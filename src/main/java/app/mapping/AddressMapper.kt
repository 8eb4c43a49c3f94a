package app.mapping

import api.orders.LoanOptions
import app.numeric.orDefault
import app.numeric.orZero
import app.orders.data.LoanInfo

object AddressMapper {

    fun map(source: LoanOptions?): LoanInfo {
        // These amounts are read but not carried into LoanInfo
        source?.loanAmount.orZero()
        source?.payLaterAmount.orZero()
        // Never returns null: a null source or field maps to false flags, a zero monthly payment
        // and empty term lists.
        return LoanInfo(
            ableToBeLoaned = source?.ableToBeLoaned.orDefault(false),
            monthlyPayment = source?.monthlyPayment.orZero(),
            loanTerms = source?.loanTerms.orEmpty(),
            ableToPayLater = source?.ableToBePaidLater.orDefault(false),
            payLaterTerms = source?.payLaterTerms.orEmpty()
        )
    }
}
