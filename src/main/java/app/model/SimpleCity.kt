/*
 * Data class that holds one title string, with value-based equality from the data class.
 */
package app.model

data class SimpleCity(val title: String)
