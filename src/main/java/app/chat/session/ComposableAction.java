/*
 * Restarts one of three composables with the arguments it saved, acting as the (Composer, Integer)
 * block that the Compose runtime calls back when it recomposes a scope. The constructor stores the
 * two arguments and the caller's changed flags. invoke picks a target by kind, casts the stored
 * objects to that target's parameter types, and calls it with the composer it was given.
 */
package app.chat.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fentazo.sadecekurye.core.domain.model.ChatMessage;
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel;
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel;

import app.wallet.ui.WalletScreenKt;
import app.wallet.ui.WalletState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import posting.CreatePostScreenKt;

public final class ComposableAction implements Function2 {

    // Selects which composable is restarted by this action.
    public final int kind;

    public final Object firstArg;

    public final Object secondArg;

    /**
     * Changed-flag bits from the composable's original call, replayed when the scope restarts.
     */
    public final int changed;

    public ComposableAction(int changed, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // kind 0 draws a chat bubble, 1 the create-post screen, and any other value (for example 2
        // or -1) the wallet withdraw sheet. The stored objects must match the chosen target's
        // parameter types, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ChatMessage chatMessage = (ChatMessage) this.firstArg;
                String str = (String) this.secondArg;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Bit 0 of the saved flags is set, which Compose reads as a request to recompose
                // rather than skip. updateChangedFlags then adjusts the flags for the restarted
                // call. The Integer argument is unwrapped but never used.
                ChatScreenKt.ChatBubble(chatMessage, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                Function0 onClose = (Function0) this.firstArg;
                CreatePostViewModel viewModel = (CreatePostViewModel) this.secondArg;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                CreatePostScreenKt.CreatePostScreen(onClose, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                WalletState state = (WalletState) this.firstArg;
                WalletViewModel viewModel = (WalletViewModel) this.secondArg;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                WalletScreenKt.withdrawSheet(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
