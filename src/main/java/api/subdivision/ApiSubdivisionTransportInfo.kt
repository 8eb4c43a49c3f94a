/*
 * Describes how to reach a subdivision from one starting point: origin text and icon, route
 * variants per mode, transport type and metro line colour.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionTransportType

/**
 * Gson reads fromIcon and metroLineColor from either the camelCase or the snake_case key, but
 * writes only the camelCase one.
 */
public data class ApiSubdivisionTransportInfo (

  @SerializedName ("from"           ) public val from          : String,
  @SerializedName (value = "fromIcon", alternate = ["from_icon"]) public val fromIcon      : String,
  @SerializedName ("variants"       ) public val variants      : ApiSubdivisionTransportVariants = ApiSubdivisionTransportVariants(),
  @SerializedName ("type"           ) public val type          : ApiSubdivisionTransportType,
  @SerializedName (value = "metroLineColor", alternate = ["metro_line_color"]) public val metroLineColor: String

)
