package com.fentazo.sadecekurye

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.di2.OnboardingRole
import com.fentazo.sadecekurye.navigation.KuryeOnayViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.content.UiActionHandler
import app.di2.NavHostContent2
import app.di2.RoleSelectionScreen
import app.onboarding.OnboardingScreen
import app.profile.accentFor
import app.theme.SKThemeProvider

/**
 * The root content: the role choice until a role is stored, then that role's introduction until
 * it is seen, then the navigation host in the role's theme.
 */
@Composable
fun callAppContent(viewModelFactory: AppSessionViewModel) {
    val session = viewModelFactory
    val role by session.role.collectAsState()
    val seenRoles by session.seenRoles.collectAsState()
    val current = role
    // A signed-in courier whose approval is not stored starts at the application status.
    val approval = hiltViewModel<KuryeOnayViewModel>()
    val signedIn by session.tokenManager.tokenFlow.collectAsState(false)
    LaunchedEffect(signedIn) { approval.refresh(signedIn) }
    val approved by approval.preferenceStore.approvalStatus.collectAsState()
    val courierMode = current == OnboardingRole.Courier && signedIn && !approved
    when {
        current == null -> RoleSelectionScreen(
            // "Just send a parcel": the customer's introduction is skipped and the role stored.
            onAction = remember(session) { UiActionHandler(10, session.onboardingPrefs, session.rolePreferences) }::invoke,
            onRoleSelected = session::selectRole,
        )
        current !in seenRoles -> OnboardingScreen(role = current, onBitti = {})
        else -> SKThemeProvider(tema = accentFor(current)) {
            val host = remember(session, current, courierMode) {
                NavHostContent2(
                    session.tokenManager, session.membershipManager, courierMode, current,
                    onSignOut = { session.selectRole(null) },
                    onDismiss = session::signOut,
                )
            }
            host()
        }
    }
}
