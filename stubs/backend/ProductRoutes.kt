/*
 * Stand-in for the shop's REST backend (the real server can't be had): the product card's parts of
 * a product's details (checkout type, special terms, services, bundles of related goods) and the
 * payment terms for an amount, computed from BackendData.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ProductRoutes {
    /** Goods from this weight (kg) on need a 5 t vehicle. */
    private const val HEAVY_KG = 25.0

    /** Amounts from this sum on can be bought on credit, over this many months. */
    private const val LOAN_FROM = 3000.0
    private const val LOAN_MONTHS = 6

    /** Drywall sheets can be sawn for transport. */
    private val sawnSections = setOf(1002L)

    fun cardParts(p: Product): Map<String, Any?> = mapOf(
        "checkout_type" to if (p.stock.values.any { it > 0 }) "regular" else "wait_supply",
        "special_terms" to listOfNotNull("is_min_vehicle_5".takeIf { p.weight >= HEAVY_KG }),
        "services" to listOfNotNull("is_sawing".takeIf { p.section in sawnSections }),
        // The sections of the brand's goods outside this product's section, as the assoc endpoint lists them.
        "assoc_bundles" to BackendData.products.filter { it.brand == p.brand && it.section != p.section }
            .map { it.section }.distinct().mapNotNull { BackendData.section(it) }.map { Routes.shortSectionJson(it) },
    )

    /** Credit and pay-later terms for the amount in the body. */
    fun paymentTerms(c: Call): Any {
        val amount = c.body?.get("amount")?.asDouble ?: throw Failure(400, "amount is required")
        val loan = amount >= LOAN_FROM
        return mapOf(
            "isAbleToBeLoaned" to loan,
            "monthlyPayment" to if (loan) Math.ceil(amount / LOAN_MONTHS) else 0.0,
            "loanTerms" to if (loan) "$LOAN_MONTHS months" else "",
            "isAbleToBePaidLater" to false,
        )
    }
}
