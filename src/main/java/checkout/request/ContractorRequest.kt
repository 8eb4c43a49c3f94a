/*
 * Gson body carrying a single non-null contractor GUID under "contractorGuid".
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class ContractorRequest(
        @SerializedName("contractorGuid")
        private val contractorGuid: String
)
