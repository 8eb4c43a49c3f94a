/*
 * Holds an offer's loan and pay-later terms as parsed by Gson from a reply. Each field accepts
 * both a camelCase and a snake_case key through alternate names, and stays null when neither key
 * is present.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class LoanOptions {

    /**
     * If one object carries both spellings of a key, Gson keeps whichever value it reads last.
     */
    @SerializedName(value = "isAbleToBeLoaned", alternate = ["is_able_to_be_loaned"])
    val isAbleToBeLoaned: Boolean? = null

    @SerializedName(value = "monthlyPayment", alternate = ["monthly_payment"])
    val monthlyPayment: Double? = null

    @SerializedName(value = "loanTerms", alternate = ["loan_terms"])
    val loanTerms: String? = null

    @SerializedName(value = "isAbleToBePaidLater", alternate = ["is_able_to_be_paid_later"])
    val isAbleToBePaidLater: Boolean? = null

    @SerializedName(value = "downPayment", alternate = ["down_payment"])
    val downPayment: Double? = null

    @SerializedName(value = "scheduledPayment", alternate = ["scheduled_payment"])
    val scheduledPayment: Double? = null

    @SerializedName(value = "payLaterTerms", alternate = ["pay_later_terms"])
    val payLaterTerms: String? = null
}
