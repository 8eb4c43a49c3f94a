package cart

/**
 * A module instance that PetrovichApplication hands to AppComponentImpl; the number tells the
 * merged modules apart. Its static helpers serve the date-time classes.
 */
class CartParamsFactory(val id: Int) {

    companion object {
        /** Compares two longs: negative, zero or positive. */
        @JvmStatic
        fun compare(first: Long, second: Long): Int = first.compareTo(second)

        /** Returns value, or throws NullPointerException naming the parameter when it is null. */
        @JvmStatic
        fun <T> checkNotNull(value: T?, parameterName: String): T =
            value ?: throw NullPointerException("$parameterName must not be null")
    }
}
