/*
 * Carries the arguments for a favorites state change: a code, the favorite state the caller
 * expects as the result, a tag that falls back to a fixed default, and an optional price. equals
 * and hashCode cover all four, so two requests that differ only in tag or price are distinct.
 */
package favorites.param

class ChangeFavoritesStateParam(val code: Long, val isFavoriteExpectedResult: Boolean, val tag: String = "FAVORITES_CHANGE_DEFAULT_TAG",val price:Double?=null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeFavoritesStateParam) return false

        if (code != other.code) return false
        if (isFavoriteExpectedResult != other.isFavoriteExpectedResult) return false
        if (tag != other.tag) return false
        if(price!=other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + isFavoriteExpectedResult.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChangeFavoritesStateParam(code=$code, isFavoriteExpectedResult=$isFavoriteExpectedResult, tag=$tag, price=$price)"
    }
}
