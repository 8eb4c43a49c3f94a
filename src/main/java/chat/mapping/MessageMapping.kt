package chat.mapping

import chat.model.ChatListItem
import ru.webim.android.sdk.Message

/** A chat SDK message as the chat list shows it: its text at its time. */
fun Message.mapping(): ChatListItem = ChatListItem.TextItem(clientSideId.value, text, time)
