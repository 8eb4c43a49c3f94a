/*
 * Converts a map of service options into Term entries under the same keys, keeping the input's
 * iteration order through LinkedHashMap.
 */
package app.convert

import app.numeric.stringOrEmpty
import app.settings.model.Term
import settingsdto.ServiceOption

object ValueMapper {
    fun convertEntries(map: Map<String, *>): LinkedHashMap<String, Term> {
        val out = LinkedHashMap<String, Term>()
        for ((key, value) in map) {
            // A null value gives a Term built from stringOrEmpty(null) for every field, while a
            // non-null value of another type throws ClassCastException.
            val option = value as ServiceOption?
            out[key] = Term(
                title = stringOrEmpty(option?.title),
                description = stringOrEmpty(option?.description),
                icon = stringOrEmpty(option?.image),
            )
        }
        return out
    }
}
