/*
 * Puts checked top filters first: !checked is false for them, and false sorts before true.
 */
package app.catalog

import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import java.util.Comparator

class TopFilterComparator<T> : Comparator<TopFilter> {

  // Checked filters go first
  override fun compare(a: TopFilter, b: TopFilter) = compareValues(!a.checked, !b.checked)
}
