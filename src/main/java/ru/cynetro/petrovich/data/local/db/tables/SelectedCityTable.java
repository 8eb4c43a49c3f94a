package ru.cynetro.petrovich.data.local.db.tables;

import e.e.a.e.f.c_2;

public class SelectedCityTable {
    public static final String TABLE = "selectedCity";
    public static final String COLUMN_ID = "_id";

    public static final c_2 QUERY_ALL = c_2.a()
            .a(TABLE)
            .a();

    private SelectedCityTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * A single TEXT key column: the key blocks duplicate ids but not several different ones.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_ID + " TEXT PRIMARY KEY" +
                ");";
    }
}
