/*
 * Defines the user table: its column names, an all-rows query, an UPDATE statement for the user
 * type, and two create statements. getCreateTableQuery builds the full table.
 * getCreateTableQueryVer18 builds a table with the same leading columns but without order_settings
 * and user_loyalty. Both are built from the same constants, so the column names and types they
 * share always match.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class UserTable {
    public static final String TABLE = "user";
    public static final String COLUMN_ID = "user_id";
    public static final String COLUMN_FIRST_NAME = "user_first_name";
    public static final String COLUMN_LAST_NAME = "user_last_name";
    public static final String COLUMN_EMAIL = "user_email";
    public static final String COLUMN_LOGIN = "user_login";
    public static final String COLUMN_USER_TYPE = "user_type";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_PETROVICH_ID = "petrovich_id";
    public static final String COLUMN_USER_CARD = "user_card";
    public static final String COLUMN_PUSH_SETTINGS = "card_push_settings";
    public static final String COLUMN_CARD_SUPPORT_PHONE = "card_support_phone";
    public static final String COLUMN_USER_ORDER_SETTINGS = "order_settings";
    public static final String COLUMN_USER_LOYALTY = "user_loyalty";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private UserTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * Builds a raw UPDATE with no WHERE clause, so running it sets user_type on every row.
     * Example: the argument a'b gives UPDATE user SET user_type = 'a''b'. A null argument is
     * concatenated as the text null inside the quotes.
     */
    public static String updateUserTypeQuery(String userType) {
        // single quotes are doubled so the value stays inside the SQL string literal
        String escapedUserType = userType == null ? null : userType.replace("'", "''");
        return "UPDATE " + TABLE + " SET " + UserTable.COLUMN_USER_TYPE + " = '" + escapedUserType + "'";
    }

    /**
     * user_id is INTEGER PRIMARY KEY. petrovich_id, card_push_settings and order_settings are
     * INTEGER; the user card and loyalty values are TEXT.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " INTEGER PRIMARY KEY, " +
                COLUMN_FIRST_NAME + " TEXT, " +
                COLUMN_LAST_NAME + " TEXT, " +
                COLUMN_EMAIL + " TEXT, " +
                COLUMN_LOGIN + " TEXT, " +
                COLUMN_USER_TYPE + " TEXT, " +
                COLUMN_PHONE + " TEXT, " +
                COLUMN_PETROVICH_ID + " INTEGER, " +
                COLUMN_USER_CARD + " TEXT, " +
                COLUMN_PUSH_SETTINGS + " INTEGER, " +
                COLUMN_CARD_SUPPORT_PHONE + " TEXT, " +
                COLUMN_USER_ORDER_SETTINGS + " INTEGER, " +
                COLUMN_USER_LOYALTY + " TEXT" +
                " );";
    }

    /**
     * Same column list and types as getCreateTableQuery, but it stops at card_support_phone, so
     * order_settings and user_loyalty are absent from a table created by this statement.
     */
    public static String getCreateTableQueryVer18() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " INTEGER PRIMARY KEY, " +
                COLUMN_FIRST_NAME + " TEXT, " +
                COLUMN_LAST_NAME + " TEXT, " +
                COLUMN_EMAIL + " TEXT, " +
                COLUMN_LOGIN + " TEXT, " +
                COLUMN_USER_TYPE + " TEXT, " +
                COLUMN_PHONE + " TEXT, " +
                COLUMN_PETROVICH_ID + " INTEGER, " +
                COLUMN_USER_CARD + " TEXT, " +
                COLUMN_PUSH_SETTINGS + " INTEGER, " +
                COLUMN_CARD_SUPPORT_PHONE + " TEXT" +
                " );";
    }
}
