/*
 * Room database type exposing one accessor for the profile DAO.
 */
package ru.cynetro.petrovich.profile.data.db

import androidx.room.RoomDatabase
import dao.ProfileDao

public abstract class ProfileDatabase : RoomDatabase() {
    public abstract fun profileDao(): ProfileDao
}
