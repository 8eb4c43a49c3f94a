/*
 * Pairs the service-type mapping with a TimeIntervalMapper and adds no logic.
 */
package schedule

class LimitsAndIntervalsMapping(val servicesLimitsMapper: ServiceTypeMapping, val timeIntervalMapper: TimeIntervalMapper)
