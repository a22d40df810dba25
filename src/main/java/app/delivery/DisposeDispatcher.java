package app.delivery;

import androidx.compose.runtime.DisposableEffectResult;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispose handler whose variant picks the cleanup for target. Target must be the type its variant
 * casts to, or dispose throws ClassCastException.
 */
public final class DisposeDispatcher implements DisposableEffectResult {
    public final int variant;
    public final Object target;

    public DisposeDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                {
                    A4FiyatViewModel viewModel = (A4FiyatViewModel) this.target;
                    e9.q1_2 job = viewModel.pollingJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The field is cleared even when no job was set, so no stale job reference is
                    // left behind.
                    viewModel.pollingJob = null;
                    return;
                }
            case 1:
                ((A7AraniyorViewModel) this.target).stopPolling();
                return;
            case 2:
                ((A8TakipViewModel) this.target).disconnect();
                return;
            case 3:
                {
                    f.h_2 launcher = ((d.a_2) this.target).a;
                    d8.c0_2 result;
                    if (launcher != null) {
                        launcher.b.e(launcher.c);
                        result = d8.c0_2.a;
                    } else {
                        result = null;
                    }
                    // Disposing before the launcher exists is treated as an error rather than
                    // ignored.
                    if (result == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            case 4:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that changes the
                // list does not break the loop.
                for (c.b_2 cancellable : (CopyOnWriteArrayList<c.b_2>) ((d.f_2) this.target).b) {
                    cancellable.cancel();
                }
                return;
            default:
                for (c.b_2 cancellable : (CopyOnWriteArrayList<c.b_2>) ((d.l_2) this.target).b) {
                    cancellable.cancel();
                }
                return;
        }
    }
}
