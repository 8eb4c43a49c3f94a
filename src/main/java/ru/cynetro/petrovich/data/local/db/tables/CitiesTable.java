/*
 * Defines the cities table: its column names, an all-rows query and the create statement. The
 * private constructor is declared before the constants, which changes nothing at run time, because
 * every name is a compile-time constant.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class CitiesTable {
    private CitiesTable() {
        throw new IllegalStateException("No instances please");
    }


    public static final String TABLE = "cities";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_MAP_CENTER_COORDS_LAT = "map_center_coordinates_lat";
    public static final String COLUMN_MAP_CENTER_COORDS_LON = "map_center_coordinates_lon";
    public static final String COLUMN_MAP_ZOOM = "map_zoom";
    public static final String COLUMN_TEL_CODE = "tel_code";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BBOX = "bbox";
    public static final String COLUMN_SUPPORT_PHONE = "support_phone";
    public static final String COLUMN_DELIVERY_LINK = "delivery_link";

    /**
     * Built during class initialisation. It can use TABLE even though TABLE is declared below the
     * constructor, because TABLE is a compile-time constant that is inlined.
     */
    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    /**
     * map_zoom is INTEGER while the center coordinates are REAL, and bbox is stored as a single
     * TEXT value. _id is a TEXT key, so there is one row per city id.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_ID + " TEXT PRIMARY KEY, " +
                COLUMN_CODE + " TEXT, " +
                COLUMN_MAP_CENTER_COORDS_LAT + " REAL, " +
                COLUMN_MAP_CENTER_COORDS_LON + " REAL, " +
                COLUMN_MAP_ZOOM + " INTEGER, " +
                COLUMN_TEL_CODE + " TEXT, " +
                COLUMN_TITLE + " TEXT, " +
                COLUMN_BBOX + " TEXT, " +
                COLUMN_SUPPORT_PHONE + " TEXT, " +
                COLUMN_DELIVERY_LINK + " TEXT" +
                " );";
    }
}
