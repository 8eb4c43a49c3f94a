/*
 * Only holds a SelectorMappers instance, which it exposes as a public property.
 */
package providers.items

class GroupSelectorMapper(
    val selectorMapper: SelectorMappers
)
