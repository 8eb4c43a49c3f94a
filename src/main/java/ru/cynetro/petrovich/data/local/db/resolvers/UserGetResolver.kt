/*
 * Rebuilds a User from one row. Plain columns are read as they are, user_type becomes an enum,
 * loyalty and card are parsed back from JSON with Gson, and two 0/1 integer columns become
 * booleans inside PushSettings and UserSettings.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.annotation.SuppressLint
import android.database.Cursor
import com.google.gson.GsonBuilder
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver
import ru.cynetro.petrovich.data.model.loyalty.Loyalty
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCard
import ru.cynetro.petrovich.data.model.user.PushSettings
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.model.user.UserOrderSettings
import ru.cynetro.petrovich.data.model.user.UserSettings
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.local.db.tables.UserTable

class UserGetResolver : DefaultGetResolver<User>() {

    @SuppressLint("Range")
    override fun mapFromCursor(cursor: Cursor): User {
        // A new Gson is built for every row and is used only for the two JSON columns.
        val gson = GsonBuilder().create()
        // UserPutResolver writes the text null for a null loyalty or card, and Gson turns that
        // text back into null, so those fields can be null after a read. Both flags are true only
        // for the stored value 1; the put side writes either 1 or 0.
        return User(
            id = cursor.getInt(cursor.getColumnIndex(UserTable.COLUMN_ID)),
            petrovichId = cursor.getInt(cursor.getColumnIndex("petrovich_id")),
            type = when (cursor.getString(cursor.getColumnIndex("user_type"))) {
                // Any other stored user_type, including an unknown string, maps to UR.
                UserType.FIZ.value -> UserType.FIZ
                else -> UserType.UR
            },
            _firstName = cursor.getString(cursor.getColumnIndex("user_first_name")),
            _lastName = cursor.getString(cursor.getColumnIndex("user_last_name")),
            _phone = cursor.getString(cursor.getColumnIndex("phone")),
            _email = cursor.getString(cursor.getColumnIndex("user_email")),
            _login = cursor.getString(cursor.getColumnIndex("user_login")),
            loyalty = gson.fromJson(cursor.getString(cursor.getColumnIndex("user_loyalty")), Loyalty::class.java),
            card = gson.fromJson(cursor.getString(cursor.getColumnIndex("user_card")), UserLoyaltyCard::class.java),
            pushSettings = PushSettings(cursor.getInt(cursor.getColumnIndex("card_push_settings")) == 1),
            cardSupportPhone = cursor.getString(cursor.getColumnIndex("card_support_phone")),
            _userSettings = UserSettings(UserOrderSettings(cursor.getInt(cursor.getColumnIndex("order_settings")) == 1))
        )
    }
}
