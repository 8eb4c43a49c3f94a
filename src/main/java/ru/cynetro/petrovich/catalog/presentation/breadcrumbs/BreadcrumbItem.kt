/*
 * Models breadcrumb entries: a catalog root with its own title, or a category titled from its
 * ShortCategory.
 */
package ru.cynetro.petrovich.catalog.presentation.breadcrumbs

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

sealed class BreadcrumbItem(open val title: String) {
    data class Catalog(override val title: String): BreadcrumbItem(title)

    data class Breadcrumb(val shortCategory: ShortCategory): BreadcrumbItem(shortCategory.title)
}
