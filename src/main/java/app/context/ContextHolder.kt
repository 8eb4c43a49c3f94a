/*
 * Holds a single Android Context reference for passing to other code.
 */
package app.context

import android.content.Context

class ContextHolder(
    val context:Context
){
}
