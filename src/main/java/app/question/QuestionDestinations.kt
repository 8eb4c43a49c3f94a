package app.question

/** Where one question's screen leads; its media viewer action is built by the view model itself. */
class QuestionDestinations
