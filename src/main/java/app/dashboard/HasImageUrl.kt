/*
 * Lets articles and propositions expose an optional image URL through one shared type.
 */
package app.dashboard

interface HasImageUrl {
    val imageUrl: String?
}
