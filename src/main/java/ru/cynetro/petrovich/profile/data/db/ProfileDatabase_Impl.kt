/*
 * Implements the profile database for Room by building the open helper for the single `profile`
 * table and lazily creating one DAO. RoomOpenHelper calls createAllTables for a new file or runs
 * migrations between onPreMigrate and onPostMigrate, then checks the table with onValidateSchema;
 * onOpen records the connection and starts invalidation tracking.
 */
package ru.cynetro.petrovich.profile.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ProfileDao
import dao.ProfileDao_Impl
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

public class ProfileDatabase_Impl : ProfileDatabase() {
  /**
   * Default lazy is synchronized, so concurrent first calls to profileDao share one
   * ProfileDao_Impl.
   */
  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    // No shadow tables or views: observers hear only of `profile` changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `profile`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even if the delete failed; the full checkpoint flushes the write-ahead log before
      // VACUUM compacts the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so an outer caller transaction skips
      // compaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 2 here matches the 1-to-2 migration DatabaseStorage registers; the hashes passed
    // below are checked against the one createAllTables stores, catching schema changes without a
    // version bump.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`body` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bcdf7eb65d5000464e0d694d793b06ef')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `profile`")
        // mCallbacks is null when the builder added no callbacks, hence the checks here and below.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops Room's full-text-search sync triggers before migrating; this schema declares no
        // FTS table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Primary-key position 0 means body is not in the key, and id, at position 1, is its only
        // column, matching the CREATE statement above.
        val _columnsProfile: MutableMap<String, TableInfo.Column> = HashMap(2)
        _columnsProfile.put("body", TableInfo.Column("body", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProfile: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile,
            _indicesProfile)
        val _existingProfile: TableInfo = TableInfo.read(db, "profile")
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails; the message shows the expected and found definitions, and Room refuses to open.
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenHelper.ValidationResult(false, """
              |profile(ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "bcdf7eb65d5000464e0d694d793b06ef", "9cc91e808b4a2f54fc0b09358a1dad3c")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // ProfileDao requires no type converters, hence the empty list.
    _typeConvertersMap.put(ProfileDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Nothing is auto-migrated; version changes depend on builder migrations such as
    // DatabaseStorage's clearMigration.
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun profileDao(): ProfileDao = _profileDao.value
}
