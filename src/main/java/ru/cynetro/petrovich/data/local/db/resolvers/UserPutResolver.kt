/*
 * Supplies StorIO's DefaultPutResolver with an insert query, an id-matched update query and
 * thirteen column values for User. Nested loyalty objects are stored as Gson JSON text and
 * booleans as 1 or 0, and UserGetResolver reverses both.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import android.content.ContentValues
import com.google.gson.GsonBuilder
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio.sqlite.queries.InsertQuery
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import ru.cynetro.petrovich.data.model.loyalty.Loyalty
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCard
import ru.cynetro.petrovich.data.model.user.User
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.data.local.db.tables.UserTable

class UserPutResolver : DefaultPutResolver<User>() {

    /**
     * The insert names only the table; the id comes from the content values.
     */
    override fun mapToInsertQuery(user: User) = InsertQuery.builder()
        .table(UserTable.TABLE).build()

    override fun mapToUpdateQuery(user: User) = UpdateQuery.builder()
        .table(UserTable.TABLE)
        .where(UserTable.COLUMN_ID + " = ?")
        .whereArgs(user.id)
        .build()

    override fun mapToContentValues(user: User): ContentValues {
        val values = ContentValues(12)
        // A new Gson is created on each call, for the two JSON columns.
        val gson = GsonBuilder().create()
        values.put(UserTable.COLUMN_ID, user.id)
        values.put("petrovich_id", user.petrovichId.intOrDefault())
        values.put("user_first_name", user.firstName)
        values.put("user_last_name", user.lastName)
        values.put("user_email", user.email)
        values.put("user_login", user.login)
        // The enum's value string is stored, and on read only UserType.FIZ.value maps back to FIZ.
        values.put("user_type", user.type.value)
        // Gson writes a null loyalty as the text null, which reads back as null.
        values.put("user_loyalty", gson.toJson(user.loyalty, Loyalty::class.java))
        values.put("user_card", gson.toJson(user.card, UserLoyaltyCard::class.java))
        values.put("phone", user.phone)
        // A null pushSettings makes the safe call yield null before booleanOrDefault runs; the
        // column holds 1 only when the result is true.
        values.put("card_push_settings", if (user.pushSettings?.advertising.booleanOrDefault()) 1 else 0)
        values.put("card_support_phone", user.cardSupportPhone.stringOrEmpty())
        values.put("order_settings", if (user.userSettings.order.isCompleteOrderList) 1 else 0)
        return values
    }
}
