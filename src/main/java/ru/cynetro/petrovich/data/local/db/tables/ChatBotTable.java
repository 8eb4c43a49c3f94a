/*
 * An empty class that defines no table name, columns, query or create statement.
 */
package ru.cynetro.petrovich.data.local.db.tables;

public class ChatBotTable {
}
