/*
 * Declares one suspending fetch that returns a ChatProfile for call requests.
 */
package chat.usecases

import chat.model.ChatProfile

interface RequestCallDataSource {
    suspend fun fetchRequestCallInfo(): ChatProfile
}
