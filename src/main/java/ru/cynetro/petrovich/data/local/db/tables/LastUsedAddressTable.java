/*
 * Defines the lastUsedAddress table, which holds an address string, its coordinates and a city id,
 * with an all-rows query.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class LastUsedAddressTable {
    public static final String TABLE = "lastUsedAddress";
    public static final String COLUMN_ADDRESS_STRING = "address_string";
    public static final String COLUMN_MAP_COORDS_LAT = "map_coordinates_lat";
    public static final String COLUMN_MAP_COORDS_LON = "map_coordinates_lon";
    public static final String COLUMN_CITY_ID = "cityId";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private LastUsedAddressTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * No column is declared a primary key, so SQLite keeps an implicit rowid and nothing stops
     * several identical address rows from being stored.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_ADDRESS_STRING + " TEXT, " +
                COLUMN_MAP_COORDS_LAT + " REAL, " +
                COLUMN_MAP_COORDS_LON + " REAL, " +
                COLUMN_CITY_ID + " TEXT" +
                " );";
    }
}
