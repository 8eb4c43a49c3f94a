package app.reflect.search

/**
 * The profile's payment settings: whether a bank card may be bound to it.
 */
data class Payment(
    val isEnabledCardBinding: Boolean
)
