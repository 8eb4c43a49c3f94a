/*
 * Carries loan and pay-later availability, the loan amount and both terms texts.
 */
package app.orders.data

class LoanInfo(
  val isLoanAvailable: Boolean,
  val loanAmount: Double,
  val loanTerms: String,
  val isPayLaterAvailable: Boolean,
  val payLaterTerms: String,
)
