package ru.cynetro.petrovich.data.local.db.tables;

import e.e.a.e.f.c_2;

public class PersonalOffersTable {
    public static final String TABLE = "personal_offers";
    public static final String COLUMN_ID = "_id";

    public static final c_2 QUERY_ALL = c_2.a()
            .a(TABLE)
            .a();

    private PersonalOffersTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * Only the id is stored; the primary key rejects a second row with the same id.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " TEXT PRIMARY KEY" +
                " );";
    }
}
