package app.coroutines

import androidx.compose.runtime.Composable
import app.theme.Theme
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

/**
 * Where the courier's application stands, read from the onboarding record's status
 * (api/identity/couriers/me/onboarding). The status screen draws its hero icon, title and main
 * action from it.
 */
sealed class ApplicationStatus {
    typealias RejectedStatus = app.coroutines.RejectedStatus
    typealias ExpiredStatus = app.coroutines.ExpiredStatus

    companion object {
        /** Documents still to be uploaded (status "Pending", or no record yet). */
        val UploadRequired: ApplicationStatus get() = IncompleteStatus
        /** Documents uploaded, waiting for review ("DocumentsUploaded"). */
        val Reviewing: ApplicationStatus get() = ReviewingStatus

        /** Expired documents win over the status, since they stop the courier from taking jobs. */
        fun of(onboarding: CourierOnboarding?): ApplicationStatus = when {
            onboarding == null -> IncompleteStatus
            onboarding.expiredDocuments.isNotEmpty() -> ExpiredStatus(onboarding.expiredDocuments)
            onboarding.isRejected -> RejectedStatus(onboarding.rejectionReason)
            onboarding.isAwaitingReview -> ReviewingStatus
            onboarding.isApproved -> ApprovedStatus
            else -> IncompleteStatus
        }
    }
}

data object IncompleteStatus : ApplicationStatus()
data object ReviewingStatus : ApplicationStatus()
data class RejectedStatus(val reason: String?) : ApplicationStatus()
data class ExpiredStatus(val expiredDocuments: List<String>) : ApplicationStatus()
data object ApprovedStatus : ApplicationStatus()

/** How close the next document expiry is; the warning's colour follows it. */
enum class UrgencyLevel {
    Low,
    Medium,
    High;

    companion object {
        val Bilgi: UrgencyLevel get() = Low
        val Uyari: UrgencyLevel get() = Medium
        val Acil: UrgencyLevel get() = High
    }
}

/** [CourierOnboarding.daysUntilNextExpiry] under the getter name the status content reads. */
fun CourierOnboarding.getDaysUntilNextExpiry(): Int? = daysUntilNextExpiry

/** The status's icon at the top of the status content ([HeroIcon]). */
@Composable
fun ReasonCardHeader(kind: ApplicationStatus, theme: Theme) = HeroIcon(kind, theme)
