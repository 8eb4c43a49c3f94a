package app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

// Names of required arguments (neither nullable nor defaulted) that the predicate reports as missing
@PublishedApi
internal inline fun LinkedHashMap<String, NavArgument?>.findMissingArguments(
    isArgumentMissing: (String) -> Boolean
): List<String> {
    // Null entries are dropped before the predicate runs, so it only sees required names.
    return filterValues { it != null && !it.isNullable && !it.isDefaultValuePresent }
        .keys
        .filter(isArgumentMissing)
}
/**
 * Runs the block on a fresh builder and returns the built options.
 */
@PublishedApi
internal inline fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions =
    NavOptionsBuilder().apply(optionsBuilder).build()
