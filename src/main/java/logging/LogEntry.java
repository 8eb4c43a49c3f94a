/*
 * Holds one log line's level, tag, creation time and message text. Its header takes the form
 * "[time E/tag]", and toString adds a space and the message after it.
 */
package logging;

import android.util.Log;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public final StringBuilder message = new StringBuilder();
    public final boolean marked;
    public final int level;
    /**
     * Kept as the tag when the constructor receives a null tag.
     */
    public String tag = "Location";
    public long timestamp = 0L;

    public LogEntry(int level, String tag) {
        this.level = level;
        if (tag != null) {
            this.tag = tag;
        }
        timestamp = System.currentTimeMillis();
        marked = true;
    }

    /**
     * Known levels map to one letter (ERROR to E, WARN to W, INFO to I, DEBUG to D); any other
     * level is written as its number, so level 9 gives "9". A new date format is built on each
     * call.
     */
    public final void appendTo(StringBuilder dst) {
        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        dst.append('[').append(dateFormat.format(timestamp)).append(' ');
        switch (level) {
            case Log.ERROR:
                dst.append('E');
                break;
            case Log.WARN:
                dst.append('W');
                break;
            case Log.INFO:
                dst.append('I');
                break;
            case Log.DEBUG:
                dst.append('D');
                break;
            default:
                dst.append(level);
        }
        dst.append('/').append(tag).append(']');
        if (!marked) {
            dst.append("[m]");
        }
    }

    @Override
    public final String toString() {
        StringBuilder dst = new StringBuilder();
        appendTo(dst);
        return dst.append(' ').append(message.toString()).toString();
    }
}
