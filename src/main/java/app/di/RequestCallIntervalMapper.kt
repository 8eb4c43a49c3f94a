package app.di

/** The call intervals' mapper that RequestCallIntervalHolder keeps (the repository maps the intervals itself). */
class RequestCallIntervalMapper
