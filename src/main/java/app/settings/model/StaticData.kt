/*
 * Static settings data, holding a texts block that may be null.
 */
package app.settings.model

data class StaticData(
    val texts: Texts?
)
