package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity

/** The stored profile: one row of the `profile` table. */
@Dao
interface ProfileDao {
    /** The stored profile; throws when none is stored. */
    @Query("SELECT * FROM profile LIMIT 1")
    fun getProfile(): ProfileEntity

    /** The stored profile as it changes; null while none is stored. */
    @Query("SELECT * FROM profile LIMIT 1")
    fun observeEntity(): Flow<ProfileEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(profile: ProfileEntity)

    @Query("DELETE FROM profile")
    fun clear()
}
