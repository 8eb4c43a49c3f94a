/*
 * Pairs address search items, exposed as a read-only List, with a completeness flag.
 */
package app.delivery

class SearchResults(
    items: ArrayList<SearchAddressItem>,
    val isFull: Boolean
) {
    val items: List<SearchAddressItem> = items
}
