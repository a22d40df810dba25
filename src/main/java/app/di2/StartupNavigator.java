/*
 * A Function0 built with a scope, a nav controller, a context and a session, plus a variant: 0, or
 * any other value. On invoke, launch returns without waiting, so navigation happens while the
 * launched work may still be running.
 */
package app.di2;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import routes.PopUpToBuilder;

import app.auth.TokenManager;

/**
 * Both variants launch their work on scope (variant 0 re-reads the approval, variant 1 signs out)
 * and then go to main. Only the pop-up options and the work's last argument differ.
 */
public final class StartupNavigator implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final Context context;
    public final TokenManager session;

    public StartupNavigator(CoroutineScope fmScope, NavHostController fmNavController, Context fmContext, TokenManager fmSession, int index) {
        this.variant = index;
        this.scope = fmScope;
        this.navController = fmNavController;
        this.context = fmContext;
        this.session = fmSession;
    }

    @Override
    public final Object invoke() {
        // Only 0 is checked; every other value, negative ones included, takes the default branch.
        switch (this.variant) {
            case 0: {
                RefreshReferenceAndLocation func = new RefreshReferenceAndLocation(this.context, this.session, null, 1);
                // EmptyCoroutineContext adds nothing, so the job runs with the scope's own context
                // and is cancelled along with the scope. CoroutineStart.DEFAULT schedules it right
                // away.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, func);
                PopUpToBuilder popUpToBuilder = new PopUpToBuilder(7);
                // The PopUpToBuilder(7) options, versus 9 in the default branch, are the only
                // navigation difference between the two variants.
                this.navController.navigate("main", popUpToBuilder);
                break;
            }
            default: {
                RefreshReferenceAndLocation func = new RefreshReferenceAndLocation(this.context, this.session, null, 2);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, func);
                PopUpToBuilder popUpToBuilder = new PopUpToBuilder(9);
                this.navController.navigate("main", popUpToBuilder);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
