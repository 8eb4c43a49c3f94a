/*
 * Static logging front end in which every call prints through the shared LogPrinter to Android's
 * log. The Persisted variants also hand an encoded tag and message to LogCache. logAndCacheBatch
 * joins a batch of lines, then both prints and caches the result. warn skips ViewBindings and
 * instead queues a LogRecord on LogWriter's shared queue when LogWrite.f is set.
 */
package logging;

import android.util.Log;

import binding.ViewBindings;

import com.huawei.location.lite.common.log.logwrite.LogWrite;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import logstore.LogRecord;
import logstore.LogWriter;

public final class LocationLog {
    /**
     * Single shared printer used by every method in this class.
     */
    public static final LoggerHolder holder = new LoggerHolder();

    public static void init() {
    }

    public static void error(String tag, String msg) {
        holder.logPrinter.printLog(Log.ERROR, tag, msg);
        ViewBindings.logError(tag, msg);
    }

    /**
     * Prefixes each line with '|' and ends the text with CRLF; example: ["a","b"] prints "|a|b"
     * plus CRLF and caches the timestamp followed by "|a|b" plus CRLF. A null or empty list prints
     * just "|" plus CRLF.
     */
    public static void logAndCacheBatch(LogMessageBatch messages) {
        List<String> lines = messages.messages;
        StringBuffer buffer = new StringBuffer();
        if (lines == null || lines.isEmpty()) {
            buffer.append("|\r\n");
        } else {
            for (int i = 0; i < lines.size(); i++) {
                buffer.append("|");
                buffer.append(lines.get(i));
                if (i == lines.size() - 1) {
                    buffer.append("\r\n");
                }
            }
        }
        holder.logPrinter.printLog(Log.ERROR, "ActivityRecognitionClientImpl", buffer.toString());
        List<String> cachedLines = messages.messages;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        // Stays empty if UTF-8 encoding fails, so LogCache.write still runs, with zero bytes.
        byte[] bytes = new byte[0];
        try {
            String line;
            if (cachedLines != null && !cachedLines.isEmpty()) {
                StringBuffer lineBuffer = new StringBuffer(time);
                for (int i = 0; i < cachedLines.size(); i++) {
                    lineBuffer.append("|");
                    lineBuffer.append(cachedLines.get(i));
                    if (i == cachedLines.size() - 1) {
                        lineBuffer.append('\r');
                        lineBuffer.append('\n');
                    }
                }
                line = lineBuffer.toString();
            } else {
                // With no lines, the cached entry carries the fixed tag in place of the missing
                // text.
                line = time + "|ActivityRecognitionClientImpl\r\n";
            }
            bytes = line.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            warn("LogCache", "putStr() UnsupportedEncodingException");
        }
        LogCache.write("ActivityRecognitionClientImpl", bytes);
    }

    /**
     * Same as error, except the encoded tag and message are also written to LogCache before
     * ViewBindings is called.
     */
    public static void errorPersisted(String tag, String msg) {
        holder.logPrinter.printLog(Log.ERROR, tag, msg);
        LogCache.write(tag, LogCache.encode(tag, msg));
        ViewBindings.logError(tag, msg);
    }

    public static void info(String tag, String msg) {
        holder.logPrinter.printLog(Log.INFO, tag, msg);
        ViewBindings.logInfo(tag, msg);
    }

    public static void infoPersisted(String tag, String msg) {
        holder.logPrinter.printLog(Log.INFO, tag, msg);
        LogCache.write(tag, LogCache.encode(tag, msg));
        ViewBindings.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        holder.logPrinter.printLog(Log.WARN, tag, msg);
        // Queueing happens only when LogWrite.f is true; otherwise the warning reaches only the
        // Android log.
        if (LogWrite.f) {
            int myPid = android.os.Process.myPid();
            int myTid = android.os.Process.myTid();
            LogWriter writer = LogWriter.instance;
            LogRecord record = new LogRecord("W", ViewBindings.threadTag(myPid, myTid, tag), msg);
            writer.queue.offer(record);
        }
    }
}
