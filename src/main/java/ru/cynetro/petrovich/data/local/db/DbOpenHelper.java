/*
 * Creates and migrates the app's local SQLite database through Android's SQLiteOpenHelper. On a
 * fresh install, onCreate builds every current table in one transaction. On an existing database
 * whose stored version is below DATABASE_VERSION, onUpgrade calls one update method per table
 * group in a fixed order. Each update method holds blocks guarded by oldVersion thresholds in
 * ascending order, so a database several versions behind replays every later step in turn. A
 * migration step adds columns, creates a new table, or drops and rebuilds a table; a rebuild
 * discards that table's rows.
 */
package ru.cynetro.petrovich.data.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.cynetro.petrovich.data.local.db.tables.BasesTable;
import ru.cynetro.petrovich.data.local.db.tables.BotMessagesTable;
import ru.cynetro.petrovich.data.local.db.tables.CartItemTable;
import ru.cynetro.petrovich.data.local.db.tables.CartTotalsTable;
import ru.cynetro.petrovich.data.local.db.tables.CitiesTable;
import ru.cynetro.petrovich.data.local.db.tables.LastUsedAddressTable;
import ru.cynetro.petrovich.data.local.db.tables.OrderParamsTable;
import ru.cynetro.petrovich.data.local.db.tables.PersonalOffersTable;
import ru.cynetro.petrovich.data.local.db.tables.PointsAccruingTable;
import ru.cynetro.petrovich.data.local.db.tables.PromosTable;
import ru.cynetro.petrovich.data.local.db.tables.ReviewTable;
import ru.cynetro.petrovich.data.local.db.tables.SelectedCityTable;
import ru.cynetro.petrovich.data.local.db.tables.SpecialTermAndServiceTable;
import ru.cynetro.petrovich.data.local.db.tables.StartedPayOrdersTable;
import ru.cynetro.petrovich.data.local.db.tables.SuggestionsHistoryTable;
import ru.cynetro.petrovich.data.local.db.tables.UserTable;

public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * File name the helper opens, or creates if absent, in the app's database directory.
     */
    public static final String DATABASE_NAME = "petrovich.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on installs with a lower stored version.
     * Each new migration block must test oldVersion against the new number, and onCreate must
     * produce the same schema that running all upgrade blocks reaches.
     */
    public static final int DATABASE_VERSION = 20;

    public DbOpenHelper(Context context) {
        // A null cursor factory selects the default cursor implementation.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All sixteen CREATE statements share one transaction, so if any of them throws, none of
        // the tables is kept.
        db.beginTransaction();
        try {
            db.execSQL(CartTotalsTable.getCreateTableQuery());
            db.execSQL(CitiesTable.getCreateTableQuery());
            db.execSQL(PromosTable.getCreateTableQuery());
            db.execSQL(SpecialTermAndServiceTable.getCreateTableQuery());
            db.execSQL(BasesTable.getCreateTableQuery());
            db.execSQL(UserTable.getCreateTableQuery());
            db.execSQL(SelectedCityTable.getCreateTableQuery());
            db.execSQL(LastUsedAddressTable.getCreateTableQuery());
            db.execSQL(CartItemTable.getCreateTableQuery());
            db.execSQL(OrderParamsTable.getCreateTableQuery());
            db.execSQL(PointsAccruingTable.getCreateTableQuery());
            db.execSQL(BotMessagesTable.getCreateTableQuery());
            db.execSQL(PersonalOffersTable.getCreateTableQuery());
            db.execSQL(ReviewTable.getCreateTableQuery());
            db.execSQL(SuggestionsHistoryTable.getCreateTableQuery());
            db.execSQL(StartedPayOrdersTable.getCreateTableQuery());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every method receives the same oldVersion and checks its own thresholds. From version 6,
        // for example, cities runs its <7, <12 and <15 blocks, bases runs nothing, and the cart
        // tables are rebuilt three times. The blocks' transactions nest inside the one
        // SQLiteOpenHelper opens around onUpgrade, so an exception in any block propagates and the
        // stored version is not advanced.
        updateCitiesTable(db, oldVersion, newVersion);
        updateBasesTable(db, oldVersion, newVersion);
        updatePromosTable(db, oldVersion, newVersion);
        updateMessagesTable(db, oldVersion, newVersion);
        updatePersonalOffersTable(db, oldVersion, newVersion);
        updateCartItemsTable(db, oldVersion, newVersion);
        updateReviewsTable(db, oldVersion, newVersion);
        updateUserTable(db, oldVersion, newVersion);
        updateSuggestionsHistoryTable(db, oldVersion, newVersion);
        updateStartedPayOrdersTable(db, oldVersion, newVersion);
    }

    private void clearAllTables(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS bases");
            db.execSQL("DROP TABLE IF EXISTS cart_bonus");
            db.execSQL("DROP TABLE IF EXISTS cart_items");
            db.execSQL("DROP TABLE IF EXISTS cart_totals");
            db.execSQL("DROP TABLE IF EXISTS cities");
            db.execSQL("DROP TABLE IF EXISTS lastUsedAddress");
            db.execSQL("DROP TABLE IF EXISTS OrderParamsTable");
            db.execSQL("DROP TABLE IF EXISTS promos");
            db.execSQL("DROP TABLE IF EXISTS selectedCity");
            db.execSQL("DROP TABLE IF EXISTS specialTermAndServices");
            db.execSQL("DROP TABLE IF EXISTS user");
            db.execSQL("DROP TABLE IF EXISTS review");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void updateCitiesTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each threshold adds one TEXT column with no default, so rows already present get NULL in
        // it. Starting from version 1, all four blocks run in sequence.
        if (oldVersion < 2) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE cities ADD COLUMN " +
                        "bbox TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 7) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE cities ADD COLUMN " +
                        "code TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 12) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE cities ADD COLUMN " +
                        "support_phone TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 15) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE cities ADD COLUMN " +
                        "delivery_link TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateBasesTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates bases with the current schema, so any stored rows are lost when
        // upgrading from below 5.
        if (oldVersion < 5) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS bases");
                db.execSQL(BasesTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updatePromosTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both banner columns go in one transaction, so they are added together or not at all.
        if (oldVersion < 4) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE promos ADD COLUMN banner_main TEXT");
                db.execSQL("ALTER TABLE promos ADD COLUMN banner_list TEXT");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 9) {
            // добавляем столбец тип
            db.beginTransaction();
            try {
                String query = "ALTER TABLE promos ADD COLUMN type TEXT";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateMessagesTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases below version 6 get the bot messages table created here with the current
        // schema, not altered.
        if (oldVersion < 6) {
            db.beginTransaction();
            try {
                db.execSQL(BotMessagesTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updatePersonalOffersTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same threshold as the messages table: below version 6 the personal offers table is
        // created with its current schema.
        if (oldVersion < 6) {
            db.beginTransaction();
            try {
                db.execSQL(PersonalOffersTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateCartItemsTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each of the three blocks drops and rebuilds the same four cart and order tables with the
        // current schema. A database at version 6 runs all three in turn, one at 13 only the last
        // two, and one at 15 only the last. Stored cart contents are discarded whenever any block
        // runs. cart_bonus is dropped and the PointsAccruingTable schema is created in the same
        // step.
        if (oldVersion < 7) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS cart_items");
                db.execSQL(CartItemTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_totals");
                db.execSQL(CartTotalsTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_bonus");
                db.execSQL(PointsAccruingTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS OrderParamsTable");
                db.execSQL(OrderParamsTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 14) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS cart_items");
                db.execSQL(CartItemTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_totals");
                db.execSQL(CartTotalsTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_bonus");
                db.execSQL(PointsAccruingTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS OrderParamsTable");
                db.execSQL(OrderParamsTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 16) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS cart_items");
                db.execSQL(CartItemTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_totals");
                db.execSQL(CartTotalsTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS cart_bonus");
                db.execSQL(PointsAccruingTable.getCreateTableQuery());
                db.execSQL("DROP TABLE IF EXISTS OrderParamsTable");
                db.execSQL(OrderParamsTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateReviewsTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilds review from scratch below version 8, deleting any existing rows.
        if (oldVersion < 8) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS review");
                db.execSQL(ReviewTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateUserTable(SQLiteDatabase db, int oldVersion, int newVersion){
        // The blocks run in ascending order, and later ones depend on earlier ones. The version 17
        // rebuild copies phone, is_card_owner and card_support_phone, which exist only once the
        // <10 and <11 blocks have run.
        if (oldVersion < 10) {
            db.beginTransaction();
            try {
                String query = "ALTER TABLE user ADD COLUMN phone TEXT";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 11) {
            db.beginTransaction();
            try {
                String query = "ALTER TABLE user ADD COLUMN is_card_owner INTEGER";
                db.execSQL(query);
                query = "ALTER TABLE user ADD COLUMN card_support_phone TEXT";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 17) {
            db.beginTransaction();
            try {
                String query = "ALTER TABLE user ADD COLUMN user_card_points_ratio INTEGER";
                db.execSQL(query);
                // Rebuild pattern: rename the table aside, create it with an explicit schema, copy
                // the rows, then drop the renamed copy, all in one transaction.
                query = "ALTER TABLE user RENAME TO user_old";
                db.execSQL(query);
                query = "CREATE TABLE user(user_id INTEGER PRIMARY KEY, user_first_name TEXT, " +
                        "user_last_name TEXT, user_email TEXT, user_login TEXT, " +
                        "user_type TEXT, user_number_of_active_orders INTEGER, user_card_number TEXT, " +
                        "user_card_points REAL, user_card_status TEXT, user_card_status_icon TEXT, " +
                        "phone TEXT, is_card_owner INTEGER, card_support_phone TEXT, " +
                        "user_card_points_ratio INTEGER );";
                db.execSQL(query);
                // SELECT * copies by position, so user_old must have exactly these 15 columns in
                // this order. The ratio column added above is the fifteenth and holds NULL for
                // every copied row.
                query = "INSERT INTO user SELECT * FROM user_old";
                db.execSQL(query);
                query = "DROP TABLE IF EXISTS user_old";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 18) {
            db.beginTransaction();
            try {
                String query = "ALTER TABLE user ADD COLUMN petrovich_id INTEGER";
                db.execSQL(query);
                query = "ALTER TABLE user ADD COLUMN user_card TEXT";
                db.execSQL(query);
                query = "ALTER TABLE user ADD COLUMN card_push_settings INTEGER";
                db.execSQL(query);
                // At this point user_old carries the three columns just added, all NULL for
                // existing rows.
                query = "ALTER TABLE user RENAME TO user_old";
                db.execSQL(query);
                query = UserTable.getCreateTableQueryVer18();
                db.execSQL(query);
                // Names the 11 kept columns in the column order of the version 18 schema, because
                // the INSERT names no target columns. Columns of user_old missing here, such as
                // user_card_number, user_card_points and user_card_points_ratio, are dropped along
                // with their data. petrovich_id, user_card and card_push_settings copy over as
                // NULL, since they were only just added.
                String listColoms = "user_id, user_first_name, " +
                        "user_last_name, user_email, user_login, " +
                        "user_type, phone, petrovich_id, " +
                        "user_card, card_push_settings, card_support_phone";
                query = "INSERT INTO user SELECT " + listColoms + " FROM user_old";
                db.execSQL(query);
                query = "DROP TABLE IF EXISTS user_old";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 19) {
            db.beginTransaction();
            try {
                // Plain column additions after the rebuild; existing rows get NULL in the new
                // column.
                String query = "ALTER TABLE user ADD COLUMN order_settings INTEGER";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 20) {
            db.beginTransaction();
            try {
                String query = "ALTER TABLE user ADD COLUMN user_loyalty TEXT";
                db.execSQL(query);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateSuggestionsHistoryTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates the suggestions history table for databases below version 13.
        if (oldVersion < 13) {
            db.beginTransaction();
            try {
                db.execSQL(SuggestionsHistoryTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void updateStartedPayOrdersTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates the started pay orders table for databases below version 17.
        if (oldVersion < 17) {
            db.beginTransaction();
            try {
                db.execSQL(StartedPayOrdersTable.getCreateTableQuery());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
