/*
 * Maps a category to its title text, as a reusable function object.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

internal object BreadcrumbTitle : (ShortCategory) -> String {
    override fun invoke(category: ShortCategory): String = category.title
}
