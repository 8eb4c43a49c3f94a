/*
 * Collects every trigger name from sqlite_master and drops those with Room's FTS content-sync
 * prefix; separately runs a Room query with no cancellation signal, returning a cursor the caller
 * must close.
 */
package app.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

/** Drops every trigger of the database whose name starts with room_fts_content_sync_ */
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase)
{
	val triggers = mutableListOf<String>()

	db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
		.use { cursor ->
			while (cursor.moveToNext()) {
				triggers.add(cursor.getString(0))
			}
		}

	// Drops run only after the cursor is closed, so sqlite_master is not changed while it is being
	// read.
	triggers
		.filter { it.startsWith("room_fts_content_sync_") }
		.forEach { db.execSQL("DROP TRIGGER IF EXISTS $it") }
}

fun query(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery): Cursor
{
	return db.query(sqLiteQuery, null)
}
