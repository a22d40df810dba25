/*
 * Builds a navigation-compose NavHost from a route string and optional transitions, filling in
 * each argument left out before the call. Enter and exit default to 700 ms fades. The pop
 * transitions default to whatever enter and exit were chosen, so one custom pair also covers back
 * navigation. The builder lambda, which declares the destinations, passes through unchanged.
 */
@file:JvmName("NavHostKt")

package app.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

// navigation-compose 2.10 hides this NavHost (route string, five transitions) from Java; this keeps
// that parameter list. A null argument takes NavHost's own default.
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier? = null,
    contentAlignment: Alignment? = null,
    route: String? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    // A 700 ms fade in, matching the fade out below, so the two screens cross-fade over the same
    // span.
    val enter = enterTransition ?: { fadeIn(animationSpec = tween(700)) }
    val exit = exitTransition ?: { fadeOut(animationSpec = tween(700)) }
    // A null route and a null size transform pass through as they are. The start destination must
    // be one of the routes the builder declares.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier ?: Modifier,
        contentAlignment = contentAlignment ?: Alignment.TopStart,
        route = route,
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = popEnterTransition ?: enter,
        popExitTransition = popExitTransition ?: exit,
        sizeTransform = sizeTransform,
        builder = builder,
    )
}
