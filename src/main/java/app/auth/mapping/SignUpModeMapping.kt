package app.auth.mapping
