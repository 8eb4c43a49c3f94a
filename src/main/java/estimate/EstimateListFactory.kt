package estimate

/** A pickup point's opening hours, one line per period as the backend separates them. */
object EstimateListFactory {
    @JvmStatic
    fun toLines(text: String): List<String> = text.split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() }
}
