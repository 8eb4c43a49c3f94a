/*
 * Pairs a subdivision type with its display title and description, read from JSON keys of the same
 * names.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionType

public data class ApiSubdivisionTypeInfo (

  @SerializedName("type"        ) public val type       : ApiSubdivisionType,
  @SerializedName("title"       ) public val title      : String,
  @SerializedName("description" ) public val description: String
)
