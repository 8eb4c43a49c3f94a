/*
 * Renders names for display. Identifiers are backtick-escaped when needed and joined into dotted
 * paths. Flexible lower and upper type strings fold into one form when they match.
 */
package app.renderer

import names.Identifier

fun Identifier.escapeIfNeeded(): String {
    val identifier = this.asString()
    return if (identifier in RendererKeywords.keywords || !identifier.isIdentifier()) {
        "`$identifier`"
    } else {
        this.asString()
    }
}

/**
 * A valid identifier is non-empty, uses only letters, digits and '_', and starts with a Java
 * identifier start character, so "1x" fails.
 */
private fun String.isIdentifier(): Boolean {
    return all { Character.isLetterOrDigit(it) || it == '_' } && !isEmpty() &&
        Character.isJavaIdentifierStart(codePointAt(0))
}

/**
 * Escaped names are never empty, so a dot goes between every segment: ["a", "1x"] gives "a.`1x`".
 */
fun renderPath(pathSegments: List<Identifier>) = buildString {
    pathSegments.forEach { name ->
        if (isNotEmpty()) append(".")
        append(name.escapeIfNeeded())
    }
}

fun renderFlexible(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String
): String? {
    fun String.removePrefixOrNull(prefix: String) = if (startsWith(prefix)) substring(prefix.length) else null

    val lowerInside = lowerRendered.removePrefixOrNull(lowerPrefix)
    val upperInside = upperRendered.removePrefixOrNull(upperPrefix)

    // With empty prefixes, "String" and "String?" fold to "String!". Equal parts fold without '!',
    // and any mismatch gives null.
    return if (lowerInside != null && upperInside != null) {
        val foldedInside = foldedPrefix + lowerInside
        when {
            lowerInside == upperInside -> foldedInside
            isNullableVariant(lowerInside, upperInside) -> "$foldedInside!"
            else -> null
        }
    } else null
}

/**
 * Accepts upper as lower with '?' marks added, a trailing '?', or wrapped as "(lower)?".
 */
fun isNullableVariant(lower: String, upper: String) =
    (lower == upper.replace("?", "")) ||
        (upper.endsWith("?") && (lower + "?" == upper)) ||
        ("($lower)?" == upper)
