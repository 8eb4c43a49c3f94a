package app.datetime;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalAdjuster;

/**
 * Joins field read access with the ability to adjust other temporals.
 */
public interface ZonedTemporal extends TemporalAccessor, TemporalAdjuster {}
