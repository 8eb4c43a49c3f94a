/*
 * Response wrapper that carries a single latest timestamp as a long.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class BotLastTimestampData {

    private long latestTimestamp;

    public long getLatestTimestamp() {
        return latestTimestamp;
    }
}
