/*
 * Holds the one LogPrinter that LocationLog keeps statically and uses for every call.
 */
package logging;

public final class LoggerHolder {
    public final LogPrinter logPrinter = new LogPrinter();
}
