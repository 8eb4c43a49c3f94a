/*
 * Builds the StorIO delete query that removes the UserTable.TABLE row whose id column equals the
 * user's id, with the id bound as an argument. If no row has that id, nothing is deleted.
 */
package ru.cynetro.petrovich.data.local.db.resolvers

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.local.db.tables.UserTable

class UserDeleteResolver : DefaultDeleteResolver<User>() {

    override fun mapToDeleteQuery(user: User): com.pushtorefresh.storio.sqlite.queries.DeleteQuery = com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
        .table(UserTable.TABLE)
        .where(UserTable.COLUMN_ID + " = ?")
        .whereArgs(user.id)
        .build()
}
