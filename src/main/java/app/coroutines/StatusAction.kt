package app.coroutines

/**
 * The one action the courier's application status screen offers under its status (button text in
 * ApplicationStatusContent). MultiCaseLambda kind 0 runs it by ordinal: BelgeYukle the first
 * callback, Tekrar the second, Yenile the view model's refresh.
 */
enum class StatusAction {
    BelgeYukle,
    Tekrar,
    Yenile,
}
