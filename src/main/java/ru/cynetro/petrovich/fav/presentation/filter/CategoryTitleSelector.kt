/*
 * Function object that maps a ShortCategory to its title, usable wherever a (ShortCategory) ->
 * String is expected.
 */
package ru.cynetro.petrovich.fav.presentation.filter

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

object CategoryTitleSelector : (ShortCategory) -> String {
    override fun invoke(category: ShortCategory): String = category.title
}
