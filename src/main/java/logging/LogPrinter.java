/*
 * Builds a LogEntry whose tag is prefixed with "LITE_SDK-", renders its header and message as one
 * string, normalizes it, and passes it to Android's Log.println under the caller's own tag.
 */
package logging;

import android.util.Log;

import java.text.Normalizer;

public final class LogPrinter {
    public static LogEntry createEntry(int level, String tag, String msg, RuntimeException e) {
        LogEntry entry = new LogEntry(level, "LITE_SDK-" + tag);
        StringBuilder sb = entry.message.append(msg).append('\n');
        // With a null exception, Android's getStackTraceString returns an empty string, so the
        // message ends with the added newline.
        sb.append(Log.getStackTraceString(e));
        return entry;
    }

    public static void printLog(int level, String tag, String msg) {
        LogEntry entry = createEntry(level, tag,  msg, null);
        StringBuilder builder = new StringBuilder();
        entry.appendTo(builder);
        String message = builder.toString() + " " + entry.message.toString();
        // Normalizes the text and removes literal "\n" and "\r" escape sequences
        if (message != null) {
            message = Normalizer.normalize(message, Normalizer.Form.NFKC);
            message = message.replace("\\n", "");
            message = message.replace("\\r", "");
        } else {
            message = "";
        }
        Log.println(level, tag, message);
    }
}
