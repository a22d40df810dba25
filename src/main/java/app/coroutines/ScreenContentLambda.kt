/*
 * Keeps the arguments of one of thirty composable calls, so that the Compose runtime can run that
 * call again when its scope needs recomposing. The constructor stores a bit mask, a selector code
 * and two values, and all four stay fixed after construction. When the runtime calls invoke with a
 * Composer, the selector picks the composable. The first stored value becomes that composable's
 * receiver and the second its single argument. Each pairing only works if the creator stored the
 * values in the types and order that the chosen branch casts to.
 */
package app.coroutines

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import app.common.ReferenceContent
import app.compose.content.leaderboardScreen
import app.compose.content.periodTabs

import app.delivery.AddressState
import app.delivery.ChipState
import app.delivery.EstimateState
import app.delivery.LineItem
import app.delivery.OrderStatus2
import app.delivery.PriceBreakdown
import app.delivery.RouteCard
import app.delivery.RouteLayerSpec
import app.delivery.SuggestionsPanel
import app.delivery.TrackingStatus
import app.delivery.agreementRow
import app.delivery.breakdownRow
import app.delivery.customerProgressBar
import app.delivery.renderPriceBreakdown
import app.delivery.statusChip
import app.delivery.stepIndicator
import app.delivery.stepList
import app.delivery.summaryCard

import app.theme.Theme
import app.ui.components.StateContainer
import app.jobs.ui.JobCard
import auction.ui.AuctionCourierScreen
import auction.ui.ListingCourierCard
import app.profile.CourierComplianceScreen
import app.bugun.screen.DailyState
import app.bugun.screen.DocumentWarningCard
import app.bugun.screen.EarningsFuelRow
import settings.ui.settingsInfoItem
import settings.ui.settingsScreen
import referral.Loaded
import referral.ReferralScreen
import emergency.ui.showAlertSent
import auth.nfc.NfcDisabledContent
import provider.DocumentStatus

import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert
import com.fentazo.sadecekurye.core.domain.model.JobListing
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import com.fentazo.sadecekurye.core.domain.model.ReferralStats
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel
import com.fentazo.sadecekurye.musteri.TaslakAdres
import com.fentazo.sadecekurye.referral.ReferralViewModel

/**
 * Restart lambda for composables taking two values; [lambdaType] selects which composable is recomposed.
 */
class ScreenContentLambda(
    val changed: Int,
    val lambdaType: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the incoming force value and builds the flags passed on from the stored changed mask
     * instead. This makes every re-run depend only on what was captured when the lambda was built.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Codes 0 through 28 each name one composable. Any other Int, negative ones included,
        // falls to the else branch and is treated as the settingsInfoItem call. A wrong code
        // therefore shows up as a ClassCastException on first or second, not as a skipped call.
        when (lambdaType) {
            // Or-ing 1 into changed sets the lowest flag bit, which Compose reads as a forced run,
            // so the callee executes its body instead of skipping. For example, changed = 6
            // becomes 7, while changed = 7 stays 7. updateChangedFlags then adjusts that mask
            // before it reaches the callee.
            0 -> (first as DocumentCondition).DocumentStatusIcon(
                second as Theme,
                composer,
                updateChangedFlags(changed or 1),
            )
            // A function-typed cast checks only the function arity (a no-argument function here).
            // A lambda with the wrong parameter types would fail later, when the callee calls it.
            1 -> (first as () -> Unit).TopBar(second as Theme, composer, updateChangedFlags(changed or 1))
            2 -> (first as ApplicationStatusState).DocumentList(second as Theme, composer, updateChangedFlags(changed or 1))
            3 -> (first as ApplicationStatus).HeroIcon(second as Theme, composer, updateChangedFlags(changed or 1))
            // Codes 4, 16, 23, 25 and 28 share one shape: a no-argument callback is the receiver
            // and a view model is the argument.
            4 -> (first as () -> Unit).leaderboardScreen(second as LeaderboardViewModel, composer, updateChangedFlags(changed or 1))
            5 -> (first as LeaderboardPeriod).periodTabs((second as (Any?) -> Unit), composer, updateChangedFlags(changed or 1))
            6 -> (first as AddressState).SuggestionsPanel((second as (Any?) -> Unit), composer, updateChangedFlags(changed or 1))
            // Both values are TaslakAdres, so only their order separates the receiver from the
            // argument. Swapping them at construction would not fail; the two roles would simply
            // be exchanged.
            7 -> (first as TaslakAdres).summaryCard(second as TaslakAdres, composer, updateChangedFlags(changed or 1))
            8 -> (first as LineItem).breakdownRow((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            9 -> (first as (Any?) -> Unit).agreementRow(second as Theme, composer, updateChangedFlags(changed or 1))
            10 -> (first as PriceBreakdown).renderPriceBreakdown(second as Theme, composer, updateChangedFlags(changed or 1))
            11 -> (first as EstimateState).RouteCard(second as Theme, composer, updateChangedFlags(changed or 1))
            12 -> (first as RouteLayerSpec).stepList(second as Theme, composer, updateChangedFlags(changed or 1))
            13 -> (first as TrackingStatus).stepIndicator(second as Theme, composer, updateChangedFlags(changed or 1))
            14 -> (first as OrderStatus2).statusChip(second as Theme, composer, updateChangedFlags(changed or 1))
            // The second value here is a Modifier, not the Theme that most neighbouring branches
            // expect.
            15 -> (first as ChipState).customerProgressBar(second as Modifier, composer, updateChangedFlags(changed or 1))
            16 -> (first as () -> Unit).ReferralScreen(second as ReferralViewModel, composer, updateChangedFlags(changed or 1))
            17 -> (first as ReferralStats).Loaded((second as (Any?) -> Unit), composer, updateChangedFlags(changed or 1))
            // The argument is a content lambda with the same Composer and Int parameters as this
            // class's invoke. StateContainer can therefore call it like any composable body.
            18 -> (first as Modifier).StateContainer((second as (Composer, Int) -> Unit), composer, updateChangedFlags(changed or 1))
            19 -> (first as EmergencyAlert).showAlertSent((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            20 -> (first as () -> Unit).NfcDisabledContent((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            21 -> (first as kotlin.jvm.internal.r_2).ReferenceContent((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            22 -> (first as JobListing).JobCard((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            23 -> (first as () -> Unit).AuctionCourierScreen(second as AuctionCourierViewModel, composer, updateChangedFlags(changed or 1))
            24 -> (first as DeliveryListing).ListingCourierCard((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            25 -> (first as () -> Unit).CourierComplianceScreen(second as CourierComplianceViewModel, composer, updateChangedFlags(changed or 1))
            26 -> (first as DocumentStatus).DocumentWarningCard((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            27 -> (first as DailyState).EarningsFuelRow((second as () -> Unit), composer, updateChangedFlags(changed or 1))
            28 -> (first as () -> Unit).settingsScreen(second as SettingsViewModel, composer, updateChangedFlags(changed or 1))
            else -> (first as ImageVector).settingsInfoItem(second as String, composer, updateChangedFlags(changed or 1))
        }
    }
}
