/*
 * Builds the delete query for a chat-bot message, removing botMessages rows whose timestamp column
 * equals the message's timestamp.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class BotMessageStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<BotMessage> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(BotMessage object) {
        // The guid is not used, so every stored message with the same timestamp is deleted.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("botMessages")
                .where("timestamp = ?")
                .whereArgs(new Long[]{object.timestamp})
                .build();
    }
}
