/*
 * Data class that holds a name, phone and email, all non-null strings, compared by value.
 */
package app.model

data class SimpleProfile(val name: String, val phone: String, val email: String)
