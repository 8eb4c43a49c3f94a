package app.convert

import app.numeric.stringOrEmpty
import app.settings.model.Term
import app.settings.option.ServiceOption

object ValueMapper {
    fun convertEntries(map: Map<*, *>): LinkedHashMap<Any?, Term> {
        // LinkedHashMap keeps entries in the input map's iteration order.
        val out = LinkedHashMap<Any?, Term>()
        for ((key, value) in map) {
            // A null value passes this cast, but any other non-ServiceOption value throws
            // ClassCastException.
            val option = value as ServiceOption?
            out[key] = Term(
                zh = stringOrEmpty(option?.zh),
                en = stringOrEmpty(option?.en),
                refer = stringOrEmpty(option?.refer),
            )
        }
        return out
    }
}
