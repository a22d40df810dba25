package app.coroutines

/**
 * State of one document row in the courier's application status list (B4BelgeSatiri.hal); each
 * one has its own icon and colour in DocumentStatusIcon.
 */
enum class DocumentCondition {
    Ok,
    Pending,
    Missing,
    Expiring,
    Rejected,
}
