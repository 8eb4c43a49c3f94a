package app.di

/** Held by the chat repository, which maps the profile answer itself. */
class ChatUserInfoMapper
