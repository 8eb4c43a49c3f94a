package navigation

/** The chat's entry: its screen is reached by the chat link (chat_graph), nothing more is routed from here. */
class ChatInDestinations
