/*
 * Base for a date-time fixed to a zone and offset, where subclasses supply the local date-time,
 * the offset and the zone. toEpochSecond() derives the instant from the local date, time and
 * offset, and compareTo, isAfter and isBefore order values on that instant first. Field access,
 * ranges and queries answer the instant and offset fields here and pass every other ChronoField to
 * the local date-time. with(adjuster) and minus pass their result to the chronology's g() to get
 * this type back.
 */
package app.datetime;

import cart.CartParamsFactory;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

import temporal.TemporalAdjuster;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;

import temporalsupport.DefaultTemporal;

import textutil.StringConcat;

public abstract class ZonedDateTimeBase<D extends ChronoLocalDate> extends DefaultTemporal implements Comparable<ZonedDateTimeBase<?>> {
    public abstract LocalDateTimeBase<D> getDateTime();

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();

    @Override
    public final int compareTo(ZonedDateTimeBase<?> other) {
        // The ordering key is instant second, then nano, then local date-time, then zone id, then
        // chronology, so two values at the same instant in different zones are still ordered and
        // unequal.
        int result = CartParamsFactory.compare(toEpochSecond(), other.toEpochSecond());
        if (result == 0) {
            // Nano-of-second lies in 0 to 999,999,999, so this subtraction cannot overflow an int.
            result = getTime().nano - other.getTime().nano;
            if (result == 0) {
                result = getDateTime().compareTo(other.getDateTime());
                if (result == 0) {
                    result = getZone().getId().compareTo(other.getZone().getId());
                    if (result == 0) {
                        // Same instant, local date-time and zone: order by chronology
                        Chronology chronology = getLocalDate().getChronology();
                        Chronology otherChronology = other.getLocalDate().getChronology();
                        result = chronology.k().compareTo(otherChronology.k());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public abstract ZonedDateTimeBase<D> plus(long j, TemporalUnit unit);

    public abstract ZonedDateTimeBase<D> withZoneSameInstant(ZoneId zoneId);

    public abstract ZonedDateTimeBase withOffsetSameInstant(ZoneOffset zoneOffset);

    public D getLocalDate() {
        return getDateTime().getDate();
    }

    public LocalTime getTime() {
        return getDateTime().getTime();
    }

    public final boolean isAfter(ZonedDateTimeBase<?> zonedDateTimeBase) {
        long epochSecond = toEpochSecond();
        long epochSecond2 = zonedDateTimeBase.toEpochSecond();
        // Ties on the second fall back to nano-of-second: with both at second 100 and nanos 500
        // and 200, the value with 500 is after.
        if (epochSecond <= epochSecond2) {
            return epochSecond == epochSecond2 && getTime().nano > zonedDateTimeBase.getTime().nano;
        }
        return true;
    }

    public final boolean isBefore(ZonedDateTimeBase<?> zonedDateTimeBase) {
        long epochSecond = toEpochSecond();
        long epochSecond2 = zonedDateTimeBase.toEpochSecond();
        // Mirror of isAfter: an earlier second is before, an equal second compares nanos, and a
        // later second is never before.
        if (epochSecond >= epochSecond2) {
            return epochSecond == epochSecond2 && getTime().nano < zonedDateTimeBase.getTime().nano;
        }
        return true;
    }

    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            // ordinal 28 is INSTANT_SECONDS, 29 is OFFSET_SECONDS
            int ordinal = ((ChronoField) field).ordinal();
            if (ordinal == 28) {
                // Instant seconds need a long, so int access is refused; getLong returns them
                // instead.
                throw new UnsupportedTemporalTypeException(StringConcat.concat("Field too large for an int: ", field));
            }
            if (ordinal != 29) {
                return getDateTime().get(field);
            }
            // Offset seconds come from getOffset(), so +02:00 gives 7200.
            return getOffset().totalSeconds;
        }
        return super.get(field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            // ordinal 28 is INSTANT_SECONDS, 29 is OFFSET_SECONDS
            int ordinal = ((ChronoField) field).ordinal();
            if (ordinal != 28) {
                if (ordinal != 29) {
                    return getDateTime().getLong(field);
                }
                return getOffset().totalSeconds;
            }
            // Instant seconds are the computed epoch second, which fits only in a long.
            return toEpochSecond();
        }
        return field.getFrom(this);
    }

    @Override
    public abstract ZonedDateTimeBase with(long j, TemporalField field);

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            if (field != ChronoField.INSTANT_SECONDS && field != ChronoField.OFFSET_SECONDS) {
                return getDateTime().range(field);
            }
            // The instant and offset fields are not bounded by this value's date, so their fixed
            // ranges apply.
            return field.range();
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        // ZONE and ZONE_ID both answer getZone(), OFFSET answers getOffset(), PRECISION is
        // nanoseconds, and queries not handled here go to the superclass.
        if (query != TemporalQueries.ZONE_ID && query != TemporalQueries.ZONE) {
            if (query == TemporalQueries.CHRONO) {
                return (R) getLocalDate().getChronology();
            }
            if (query != TemporalQueries.PRECISION) {
                if (query == TemporalQueries.OFFSET) {
                    return (R) getOffset();
                }
                if (query == TemporalQueries.LOCAL_DATE) {
                    // Converts the local date of any chronology to the ISO LocalDate with the same
                    // epoch day.
                    return (R) LocalDate.ofEpochDay(getLocalDate().toEpochDay());
                }
                if (query == TemporalQueries.LOCAL_TIME) {
                    return (R) getTime();
                }
                return super.query(query);
            }
            return (R) ChronoUnit.NANOS;
        }
        return (R) getZone();
    }

    @Override
    public ZonedDateTimeBase<D> with(TemporalAdjuster adjuster) {
        return getLocalDate().getChronology().g(adjuster.adjustInto(this));
    }

    @Override
    public ZonedDateTimeBase minus(long j, ChronoUnit unit) {
        return getLocalDate().getChronology().g(super.minus(j, unit));
    }

    public final long toEpochSecond() {
        // Same formula as the local base, using this value's own offset: epoch day 0 at 00:00:10
        // with offset -01:00 gives 0 + 10 + 3600 = 3610.
        return (getLocalDate().toEpochDay() * 86400) + getTime().toSecondOfDay() + (-getOffset().totalSeconds);
    }

    public int hashCode() {
        return getDateTime().hashCode() ^ getOffset().totalSeconds ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZonedDateTimeBase) {
            return compareTo((ZonedDateTimeBase) obj) == 0;
        }
        return false;
    }

    public String toString() {
        String str = getDateTime().toString() + getOffset().id;
        // This is a reference comparison: when the zone object is the offset itself, the bracketed
        // zone id is left out and only the local text plus the offset id remain.
        if (getOffset() != getZone()) {
            return str + '[' + getZone().toString() + ']';
        }
        return str;
    }
}
