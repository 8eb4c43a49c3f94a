/*
 * Defines the promos table, with its column names, an all-rows query and the create statement,
 * which are kept together so the schema and the reads use the same names.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class PromosTable {
    public static final String TABLE = "promos";
    /**
     * Unlike most of these tables, the column constants here have no COLUMN_ prefix.
     */
    public static final String ID = "_id";
    public static final String ICON = "icon";
    public static final String IMAGE_MAIN = "image_main";
    public static final String IMAGE_LIST = "image_list";
    public static final String COLOR = "color";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BANNER_MAIN = "banner_main";
    public static final String BANNER_LIST = "banner_list";
    public static final String TYPE = "type";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private PromosTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * type is the only INTEGER column; icon, images, color and banners are TEXT. _id as the TEXT
     * key allows one row per promo id.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                ID + " TEXT PRIMARY KEY, " +
                ICON + " TEXT, " +
                IMAGE_MAIN + " TEXT, " +
                IMAGE_LIST + " TEXT, " +
                COLOR + " TEXT, " +
                TITLE + " TEXT, " +
                DESCRIPTION + " TEXT, " +
                BANNER_MAIN + " TEXT, " +
                BANNER_LIST + " TEXT, " +
                TYPE + " INTEGER" +
                ");";
    }
}
