/*
 * Top-level settings model, holding static data that may be null.
 */
package app.settings.model

data class Settings(
    val staticData: StaticData?
)
