/*
 * Two maps of terms keyed by string: special terms and services.
 */
package app.settings.model

data class Texts(
    val specialTerms: Map<String, Term>,
    val services: Map<String, Term>
)
