/*
 * Groups the calendar mapping and the limits-and-intervals mapping in one holder.
 */
package schedule

class CalendarAndLimitsMapping(val calendarMapper: CalendarItemMapping, val intervalsMapper: LimitsAndIntervalsMapping)
