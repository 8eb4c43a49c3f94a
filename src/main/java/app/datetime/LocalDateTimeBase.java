/*
 * Base for a date paired with a time of day and no zone, where subclasses supply the date (in any
 * chronology D) and the time. Comparison, equality, hashing, text and epoch-second conversion all
 * come from getDate() and getTime(), so both getters must return non-null values. withDate and
 * minus pass their result to the date chronology's d() to get a LocalDateTimeBase back.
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

import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;

import temporalsupport.DefaultTemporal;

public abstract class LocalDateTimeBase<D extends ChronoLocalDate> extends DefaultTemporal implements TemporalAdjuster, Comparable<LocalDateTimeBase<?>> {
    public abstract D getDate();

    public abstract LocalTime getTime();

    @Override
    public Temporal adjustInto(Temporal temporal) {
        ChronoField field = ChronoField.EPOCH_DAY;
        // The epoch day is written before the nano-of-day, so the target takes this date first and
        // then this exact time, down to the nanosecond.
        return temporal.with(getDate().toEpochDay(), field).with(getTime().toNanoOfDay(), ChronoField.NANO_OF_DAY);
    }

    @Override
    public int compareTo(LocalDateTimeBase<?> other) {
        // Ordering is by date, then time, then chronology, so two values with the same fields in
        // different calendars are still unequal, which equals() relies on.
        int result = getDate().compareTo(other.getDate());
        if (result == 0) {
            result = getTime().compareTo(other.getTime());
            if (result == 0) {
                // Equal date and time: order by chronology
                Chronology chronology = getDate().getChronology();
                Chronology otherChronology = other.getDate().getChronology();
                result = chronology.k().compareTo(otherChronology.k());
            }
        }
        return result;
    }

    @Override
    public abstract LocalDateTimeBase with(long j, TemporalField field);

    @Override
    public Temporal with(LocalDate date) {
        return withDate(date);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.CHRONO) {
            return (R) getDate().getChronology();
        }
        if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.NANOS;
        }
        // A local date-time carries no zone or offset, so these three queries answer null.
        if (query == TemporalQueries.ZONE || query == TemporalQueries.ZONE_ID || query == TemporalQueries.OFFSET) {
            return null;
        }
        if (query == TemporalQueries.LOCAL_DATE) {
            // Converts a date of any chronology to the ISO LocalDate with the same epoch day.
            return (R) LocalDate.ofEpochDay(getDate().toEpochDay());
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            return (R) getTime();
        }
        return super.query(query);
    }

    public LocalDateTimeBase withDate(LocalDate localDate) {
        return getDate().getChronology().d(localDate.adjustInto(this));
    }

    @Override
    public abstract LocalDateTimeBase<D> plus(long j, TemporalUnit unit);

    @Override
    public LocalDateTimeBase minus(long j, ChronoUnit unit) {
        return getDate().getChronology().d(super.minus(j, unit));
    }

    public int hashCode() {
        return getDate().hashCode() ^ getTime().hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocalDateTimeBase) {
            return compareTo((LocalDateTimeBase) obj) == 0;
        }
        return false;
    }

    public final long toEpochSecond(ZoneOffset zoneOffset) {
        CartParamsFactory.checkNotNull(zoneOffset, "offset");
        // Local seconds minus the offset: epoch day 1 at 01:00:00 with offset +02:00 gives 86400 +
        // 3600 - 7200 = 82800.
        return (getDate().toEpochDay() * 86400) + getTime().toSecondOfDay() + (-zoneOffset.totalSeconds);
    }

    public String toString() {
        return getDate().toString() + 'T' + getTime().toString();
    }

    public abstract ZonedDateTimeBase<D> atZone(ZoneId zoneId);
}
