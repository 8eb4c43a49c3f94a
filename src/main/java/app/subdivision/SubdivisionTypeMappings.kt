package app.subdivision
