/*
 * Pairs one calendar day with its list of RequestCallInterval values.
 */
package chat.model

import java.time.LocalDate
import ru.cynetro.petrovich.chat.data.model.RequestCallInterval

data class DateWithIntervals(val day: LocalDate, val dayIntervals: List<RequestCallInterval>)
