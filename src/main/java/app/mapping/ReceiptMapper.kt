package app.mapping

import api.orders.ApiSbpBankMember
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

/**
 * Holds no state, so creating it needs no dependencies.
 */
class ReceiptMapper {

    /** A bank without a name or a link schema can't be offered, so it maps to null. */
    fun map(source: ApiSbpBankMember): SbpBankMember? {
        val bankName = source.bankName ?: return null
        val schema = source.schema ?: return null
        return SbpBankMember(bankName, source.logoUrl, schema, source.packageName.orEmpty())
    }
}
