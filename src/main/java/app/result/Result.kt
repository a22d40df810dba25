package app.result

/**
 * Outcome of a repository call: [Success] with its data, [ErrorResult] with a message and an
 * optional HTTP status, or [Loading] while nothing has arrived yet.
 */
sealed class Result<out T>
