/*
 * Wraps a SQL string and optional positional arguments as a SupportSQLiteQuery. When the query
 * runs, bindTo walks the arguments in array order, and the companion's bind extension maps each
 * Kotlin value to the matching typed bind call on the statement.
 */
package app.database2

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Реализация [SupportSQLiteQuery]
 */
internal class QueryWithBindArgs(

    private val query: String,

    private val bindArgs: Array<Any?>?

) : SupportSQLiteQuery {

    /**
     * Use this for SQL with no placeholders: argCount then reports 0 and bindTo binds nothing.
     */
    constructor(query: String) :
        this(query, null)

    override val sql: String
        get() = query

    override val argCount: Int
        get() = if (bindArgs != null) bindArgs.size else 0

    override fun bindTo(statement: SupportSQLiteProgram) {
        // SQLite bind indices start at 1
        bindArgs?.forEachIndexed { i: Int, arg: Any? ->
            statement.bind(i.inc(), arg)
        }
    }

    companion object {

        /**
         * The runtime type picks the bind call. Float widens to double; Int, Short and Byte widen
         * to long; Boolean is stored as 1 for true or 0 for false.
         */
        @Suppress("ComplexMethod")
        private fun SupportSQLiteProgram.bind(index: Int, arg: Any?): Unit =
            when (arg) {
                null ->
                    bindNull(index)

                is ByteArray ->
                    bindBlob(index, arg)

                is Float ->
                    bindDouble(index, arg.toDouble())

                is Double ->
                    bindDouble(index, arg)

                is Long ->
                    bindLong(index, arg)

                is Int ->
                    bindLong(index, arg.toLong())

                is Short ->
                    bindLong(index, arg.toLong())

                is Byte ->
                    bindLong(index, arg.toLong())

                is String ->
                    bindString(index, arg)

                is Boolean ->
                    bindLong(index, if (arg) 1 else 0)

                else -> {
                    // Any other type, such as a Char, fails with IllegalArgumentException before
                    // the query runs.
                    val message: String =
                        "Cannot bind $arg at index $index" +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"

                    throw IllegalArgumentException(message)
                }
            }

    }

}
