/*
 * Orders TorlaNor groups by title and puts null groups or null titles first.
 */
package torlanor

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNorGroup
import java.util.Comparator

class TorlaNorGroupComparator : Comparator<TorlaNorGroup?> {
  override fun compare(
    o1: TorlaNorGroup?,
    o2: TorlaNorGroup?
  ): Int =
    compareValues(o1?.title, o2?.title)
}
