/*
 * Holds the status page's fetch state and derives everything the page shows from its one
 * onboarding record: the status, the single action under it, and one row per catalogue document.
 * The derived values are getters that are recomputed on each read, so they always follow the
 * current record.
 */
package app.coroutines

import app.ui.components.BugunInfo
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

/**
 * The courier's application status page (B4): the onboarding record from
 * api/identity/couriers/me/onboarding, whether it is being fetched and why the last fetch failed.
 */
data class ApplicationStatusState(
    val isLoading: Boolean = false,
    val error: BugunInfo? = null,
    val onboarding: CourierOnboarding? = null,
) {
    val loading: Boolean get() = isLoading
    /**
     * A null record reads as IncompleteStatus.
     */
    val status: ApplicationStatus get() = ApplicationStatus.of(onboarding)

    /** The action the status offers: upload for missing or expired documents, re-apply after a rejection, else reload. */
    val action: StatusAction
        get() = when (status) {
            // Example: a record with one expired document gives ExpiredStatus, so the action is
            // BelgeYukle; approved and reviewing records fall through to Yenile.
            IncompleteStatus, is ExpiredStatus -> StatusAction.BelgeYukle
            is RejectedStatus -> StatusAction.Tekrar
            else -> StatusAction.Yenile
        }

    /**
     * Function forms of action and status for callers that use method calls.
     */
    fun nextAction(): StatusAction = action
    fun currentStatus(): ApplicationStatus = status

    /** One row per required document, in the catalogue's order. */
    val documents: List<B4BelgeSatiri>
        get() {
            val o = onboarding
            val current = status
            @Suppress("UNCHECKED_CAST")
            val catalog = CourierDocumentCatalog.CourierDocuments as Map<CourierDocumentKind, Pair<String, String>>
            return catalog.map { (kind, texts) ->
                val url = when (kind) {
                    CourierDocumentKind.NationalIdFront -> o?.nationalIdFrontUrl
                    CourierDocumentKind.NationalIdBack -> o?.nationalIdBackUrl
                    CourierDocumentKind.DriverLicense -> o?.driverLicenseUrl
                    CourierDocumentKind.Insurance -> o?.insuranceUrl
                    CourierDocumentKind.Psychometric -> o?.psychometricCertificateUrl
                }
                when {
                    // An expiry entry matches either the kind's name, ignoring case, or the exact
                    // title, so "driverlicense" marks the DriverLicense row. Expired documents are
                    // checked first, so they show even when a URL exists.
                    current is ExpiredStatus && current.expiredDocuments.any { it.equals(kind.name, true) || it == texts.first } ->
                        B4BelgeSatiri(kind, texts.first, DocumentCondition.Expiring, "Süresi doldu")
                    // Otherwise a document with no URL is missing, whatever the overall status.
                    url == null -> B4BelgeSatiri(kind, texts.first, DocumentCondition.Missing, texts.second)
                    // A row that has a URL takes the overall status: rejected, fine once approved,
                    // and otherwise under review.
                    current is RejectedStatus -> B4BelgeSatiri(kind, texts.first, DocumentCondition.Rejected, null)
                    current == ApprovedStatus -> B4BelgeSatiri(kind, texts.first, DocumentCondition.Ok, null)
                    else -> B4BelgeSatiri(kind, texts.first, DocumentCondition.Pending, "İnceleniyor")
                }
            }
        }
}
