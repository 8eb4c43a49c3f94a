/*
 * Holds an IntentFactory privately; the class declares no members of its own.
 */
package app.mediaviewer.nav

import app.intents.IntentFactory

class IntentNavigator(private val intentHelper: IntentFactory)
