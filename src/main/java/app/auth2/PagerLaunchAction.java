/*
 * Packs two unrelated no-argument actions behind one kind field, so the shared fields hold
 * different things depending on the constructor. Kind 0 launches a DelayedEffect coroutine built
 * from a stored page number and a PagerState. Kind 1 builds one object descriptor per enum element
 * and returns that array instead of Unit.
 */
package app.auth2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PagerLaunchAction implements Function0 {
    // selects which lambda body runs
    public final int kind;
    // target page, or number of element descriptors
    public final int count;
    // captured scope or descriptor name
    public final Object scopeOrName;
    // captured pager state or enum descriptor
    public final Object state;

    /**
     * Sets kind 1. Every index below count is looked up on the descriptor, so count must not
     * exceed its element count.
     */
    public PagerLaunchAction(int count, String name, kotlinx.serialization.internal.EnumDescriptor descriptor) {
        this.kind = 1;
        this.count = count;
        this.scopeOrName = name;
        this.state = descriptor;
    }

    /**
     * Sets kind 0 and keeps the target page in count.
     */
    public PagerLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, PagerState pagerState, int targetPage) {
        this.kind = 0;
        this.scopeOrName = coroutineScope;
        this.state = pagerState;
        this.count = targetPage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeOrName;
                PagerState pagerState = (PagerState) this.state;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.ui.motion.DelayedEffect(this.count, pagerState, null));
                return Unit.INSTANCE;
            }
            default: {
                String scopeOrName = (String) this.scopeOrName;
                kotlinx.serialization.internal.EnumDescriptor state = (kotlinx.serialization.internal.EnumDescriptor) this.state;
                int count = this.count;
                // one descriptor per element, named "<name>.<element>"
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                // Example: name "Role" with elements A and B and count 2 gives "Role.A" and
                // "Role.B". A count of 0 yields an empty array.
                for (int index = 0; index < count; index++) {
                    // Each descriptor is of OBJECT kind, with no element descriptors and a builder
                    // that adds nothing.
                    descriptors[index] = kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(scopeOrName + "." + state.getElementName(index), kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return descriptors;
            }
        }
    }
}
