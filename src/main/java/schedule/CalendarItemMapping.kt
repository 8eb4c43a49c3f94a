/*
 * Holds a CalendarItemMapper; the class does no mapping itself.
 */
package schedule

class CalendarItemMapping(val calendarItemMapper: CalendarItemMapper)
