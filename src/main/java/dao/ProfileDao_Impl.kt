/*
 * Implements ProfileDao over Room's `profile` table, whose `id` column holds the entity's state.
 * save binds state into that column, and both reads set it back after building the entity from
 * body. Writes run in a transaction, and each blocking call first asserts it is not inside a
 * suspending transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity

/** [ProfileDao] over the `profile` table (`body`, `id`), as Room generates it. */
class ProfileDao_Impl(private val __db: RoomDatabase) : ProfileDao {

    private val __insertionAdapterOfProfileEntity = object : EntityInsertionAdapter<ProfileEntity>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `profile` (`body`,`id`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProfileEntity) {
            statement.bindString(1, entity.body)
            // Binds state into `id`, matching the column order of the query above.
            statement.bindString(2, entity.state)
        }
    }

    private val __preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM profile"
    }

    override fun getProfile(): ProfileEntity {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // An empty table throws rather than returning null, unlike observeEntity.
            if (!_cursor.moveToFirst()) throw NoSuchElementException("No profile is stored")
            return ProfileEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "body"))).apply {
                state = _cursor.getString(getColumnIndexOrThrow(_cursor, "id"))
            }
        } finally {
            // Closing the cursor and releasing the statement run on every exit, including the
            // throw above.
            _cursor.close()
            _statement.release()
        }
    }

    override fun observeEntity(): Flow<ProfileEntity?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        // Room reruns this callable each time the `profile` table changes, so collectors get a
        // fresh row, or null, after every save or clear.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("profile"), Callable<ProfileEntity?> {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (!_cursor.moveToFirst()) null
                else ProfileEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "body"))).apply {
                    state = _cursor.getString(getColumnIndexOrThrow(_cursor, "id"))
                }
            } finally {
                _cursor.close()
            }
        })
    }

    override fun save(profile: ProfileEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The transaction wraps the insert so a failure rolls it back: endTransaction commits
            // only when setTransactionSuccessful was reached.
            __insertionAdapterOfProfileEntity.insert(profile)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun clear() {
        __db.assertNotSuspendingTransaction()
        // The shared delete statement is acquired once per call and released to the pool in the
        // outer finally, even if the transaction fails.
        val _stmt = __preparedStmtOfClear.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClear.release(_stmt)
        }
    }
}
