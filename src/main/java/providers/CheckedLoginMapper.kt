package providers

/** The auth repository's mapper of checked logins; the repository maps the answer itself. */
class CheckedLoginMapper
