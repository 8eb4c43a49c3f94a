/*
 * Defines the specialTermAndServices table: the id, icon, title and description columns, an
 * all-rows query and the create statement.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class SpecialTermAndServiceTable {
    public static final String TABLE = "specialTermAndServices";
    public static final String ID = "_id";
    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private SpecialTermAndServiceTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * Every column is TEXT. _id is the primary key, so each id holds one entry.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                ID + " TEXT PRIMARY KEY, " +
                ICON + " TEXT, " +
                TITLE + " TEXT, " +
                DESCRIPTION + " TEXT" +
                ");";
    }
}
