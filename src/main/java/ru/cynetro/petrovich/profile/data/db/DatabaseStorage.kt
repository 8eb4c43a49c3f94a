/*
 * Wraps a Room profile database and moves each DAO read, save and clear onto the IO dispatcher, so
 * callers may suspend from any thread, including the main one. The database is built once, when
 * the storage is constructed.
 */
package ru.cynetro.petrovich.profile.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity

public class DatabaseStorage(context: Context) {
    /**
     * Opening a version 1 file runs clearMigration before Room validates the version 2 schema.
     */
    public val database: ProfileDatabase =
        Room.databaseBuilder(context, ProfileDatabase::class.java, "profile.petrovich.db")
            .addMigrations(clearMigration)
            .build()

    public suspend fun getProfile(): ProfileEntity {
        return withContext(Dispatchers.IO) { database.profileDao().getProfile() }
    }

    public suspend fun saveProfile(profile: ProfileEntity) {
        withContext(Dispatchers.IO) {
            database.profileDao().save(profile = profile)
        }
    }

    public suspend fun clearProfileTable() {
        withContext(Dispatchers.IO) {
            database.profileDao().clear()
        }
    }

    public companion object {
        // Upgrading from version 1 discards the stored profile instead of converting it.
        private val clearMigration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Deletes rows only; the columns stay as version 1 left them.
                db.execSQL("DELETE FROM profile")
            }
        }
    }
}
