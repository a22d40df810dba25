package app.delivery

/** Which of the flow's three steps (addresses, package, price) a screen shows in the progress bar. */
data class ProgressState(val step: Int)

/** The progress step under the names the screens build it with. */
typealias CustomerProgress = ProgressState
typealias ProgressStep = ProgressState
typealias CustomerRoute = ProgressState
