/*
 * Builds a LoanInfo from possibly null LoanOptions. A null source or field falls back through
 * orDefault(false), orZero or orEmpty, so a null input still yields a complete LoanInfo.
 */
package app.mapping

import api.orders.LoanOptions
import app.numeric.orDefault
import app.numeric.orZero
import app.orders.data.LoanInfo

object AddressMapper {

    fun map(source: LoanOptions?): LoanInfo {
        return LoanInfo(
            isLoanAvailable = source?.isAbleToBeLoaned.orDefault(false),
            loanAmount = source?.monthlyPayment.orZero(),
            loanTerms = source?.loanTerms.orEmpty(),
            isPayLaterAvailable = source?.isAbleToBePaidLater.orDefault(false),
            payLaterTerms = source?.payLaterTerms.orEmpty()
        )
    }
}
