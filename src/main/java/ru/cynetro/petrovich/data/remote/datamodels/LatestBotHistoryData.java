/*
 * Adds a latest timestamp, as a long, to the bot message list it inherits from BotHistoryData.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class LatestBotHistoryData extends BotHistoryData {

    private long latestTimestamp;

    public long getLatestTimestamp() {
        return latestTimestamp;
    }
}
