package ru.cynetro.petrovich.data.local.db.resolvers

import e.e.a.e.e.a.a
import ru.cynetro.petrovich.data.model.user.User

class UserDeleteResolver : a<User>() {

    /**
     * Deletes by id alone. The id is passed separately from the ? placeholder.
     */
    override fun mapToDeleteQuery(user: User): e.e.a.e.f.a = e.e.a.e.f.a.a()
        .a(UserTable.TABLE)
        .b(UserTable.COLUMN_ID + " = ?")
        .c(user.id)
        .a()
}
