package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.di2.OnboardingRole;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: it holds the arguments of the last call so the same screen can be re-invoked on
 * recomposition. Only kind 0 reaches onboardingScreen.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final OnboardingRole category;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ScreenContentLambda(OnboardingRole category, Function0 onClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.category = category;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ((Integer) changedArg).getClass();
        // kind 0 recomposes the whole screen, any other value only its body
        switch (kind) {
            case 0: {
                // Setting bit 1 marks the re-invocation as forced, so the call runs instead of
                // skipping. Both branches pass the same three captured arguments; the trailing 0
                // of OnboardingScreen says no argument was left to its default.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreenKt.OnboardingScreen(this.category, this.onClick, this.modifier, (Composer) composerArg, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreenKt.OnboardingContent(this.category, this.onClick, this.modifier, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
