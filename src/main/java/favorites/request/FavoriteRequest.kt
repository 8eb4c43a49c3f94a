package favorites.request

import com.google.gson.annotations.SerializedName

/** Body that adds a product or a section, by its code, to the favorites. */
class FavoriteRequest(@SerializedName("code") val code: Long)
