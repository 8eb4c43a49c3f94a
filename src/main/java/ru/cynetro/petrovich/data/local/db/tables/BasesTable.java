/*
 * Holds the SQLite schema of the bases table: the column name constants, a StorIO query for every
 * row, and the CREATE TABLE statement built from those same constants. Callers read and write rows
 * through these names, so renaming a constant changes both the schema and every query that uses
 * it.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class BasesTable {
    public static final String TABLE = "bases";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CITY_ID = "city_id";
    public static final String COLUMN_MAP_COORDS_LAT = "map_coordinates_lat";
    public static final String COLUMN_MAP_COORDS_LON = "map_coordinates_lon";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_JUR_CALL_CENTER = "phone_jur_call_center";
    public static final String COLUMN_PHONE_CALL_CENTER = "phone_call_center";
    public static final String COLUMN_WORKHOURS = "workhours";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NOTE = "note";

    /**
     * StorIO query that names only the table, with no selection or ordering, so it returns every
     * stored base in whatever order SQLite yields them.
     */
    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    /**
     * Throws even when reached through reflection, because the class only carries static members.
     */
    private BasesTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * Builds the statement by joining the constants above. _id is a TEXT key, so each id string
     * maps to at most one row, and both coordinates are stored as REAL.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_ID + " TEXT PRIMARY KEY, " +
                COLUMN_CITY_ID + " TEXT, " +
                COLUMN_MAP_COORDS_LAT + " REAL, " +
                COLUMN_MAP_COORDS_LON + " REAL, " +
                COLUMN_ADDRESS + " TEXT, " +
                COLUMN_TITLE + " TEXT, " +
                COLUMN_EMAIL + " TEXT, " +
                COLUMN_JUR_CALL_CENTER + " TEXT, " +
                COLUMN_PHONE_CALL_CENTER + " TEXT, " +
                COLUMN_WORKHOURS + " TEXT, " +
                COLUMN_TYPE + " TEXT, " +
                COLUMN_NOTE + " TEXT" +
                " );";
    }
}
