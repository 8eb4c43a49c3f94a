/*
 * A mutable list of lines that LocationLog.logAndCacheBatch joins with '|'.
 */
package logging;

import java.util.List;

/**
 * Log container
 */
public final class LogMessageBatch {
    public List<String> messages;
}
