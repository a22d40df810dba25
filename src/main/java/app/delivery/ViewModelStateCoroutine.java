/*
 * Runs one of two state reactions as a coroutine body that finishes without suspending. Variant 0
 * keeps a price view model's estimate job in step with an EstimateInput. A null input cancels the
 * job, clears the request and updates the state. A new input, or an unchanged one whose job is
 * missing or inactive, cancels any old job, resets the state and launches a
 * PriceRefreshContinuation in the view-model scope. Variant 1 acts only for the courier role: it
 * clears the stored approval and raises the approval flag when disabled, or lowers the flag and
 * starts a follow-up job when enabled and not yet approved.
 */
package app.delivery;

import app.coroutines.ViewModelSuspendLambda;
import app.di2.OnboardingRole;
import app.storage.PreferenceStore;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;
import com.fentazo.sadecekurye.navigation.KuryeOnayViewModel;

/**
 * Coroutine body that reacts to a state change: restarts the price estimate or updates the courier approval flag.
 */
public final class ViewModelStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the price estimate reaction and any other value the courier approval reaction;
     * create rebuilds the object with 0 or 1 accordingly.
     */
    private final int variant;

    /**
     * Holds the A4FiyatViewModel for variant 0 and the OnboardingRole for variant 1.
     */
    public final Object viewModel;

    /**
     * Holds the EstimateInput, which may be null, for variant 0 and the KuryeOnayViewModel for
     * variant 1.
     */
    public final Object courier;

    public final boolean enabled;

    /**
 * Initializes this object with its collaborators.
 */
    public ViewModelStateCoroutine(Object viewModel, Object courier, boolean enabled, kotlin.coroutines.Continuation continuation, int variant) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.variant = variant;

        this.viewModel = viewModel;
        this.courier = courier;
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (variant) {
            case 0:
                // Copies the captured values into a fresh instance with a new continuation; the
                // scope passed in is not stored.
                return new ViewModelStateCoroutine((A4FiyatViewModel) this.viewModel, (EstimateInput) this.courier, this.enabled, continuation, 0);
            default:
                return new ViewModelStateCoroutine((OnboardingRole) this.viewModel, (KuryeOnayViewModel) this.courier, this.enabled, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (variant) {
            case 0: {
                ViewModelStateCoroutine coroutine = (ViewModelStateCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // invokeSuspend returns Unit on every path, so its result is discarded and Unit is
                // returned directly.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ViewModelStateCoroutine coroutine = (ViewModelStateCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object courierArg = this.courier;
        Object viewModelArg = this.viewModel;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                final A4FiyatViewModel viewModel = (A4FiyatViewModel) viewModelArg;
                EstimateInput input = (EstimateInput) courierArg;
                // Every state write below goes through compareAndSet on this flow, retrying until
                // no concurrent writer has changed the value in between.
                final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.state;
                boolean enabled = this.enabled;
                if (input == null) {
                    kotlinx.coroutines.Job job = viewModel.job;
                    if (job != null) {
                        // Cancels any running estimate job before the request is cleared; a null
                        // job means none was started.
                        job.cancel(null);
                    }
                    viewModel.request = null;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        // Copies the current state and retries until compareAndSet succeeds, so a
                        // concurrent update is never overwritten; here the last boolean argument
                        // is true.
                        if (mutableStateFlow.compareAndSet(value, EstimateState2.copy$default((EstimateState2) value, false, null, null, null, false, false, true, 56))) {
                            break;
                        }
                    }
                } else {
                    // The restart is skipped only when the input equals the stored request and the
                    // job exists and is still active. For example, the same input with a finished
                    // job still relaunches.
                    kotlinx.coroutines.Job job2 = viewModel.job;
                    // Same input with a running job: nothing to restart.
                    if (!(input.equals(viewModel.request) && job2 != null && job2.isActive())) {
                        // Recording the request before launching lets the next equal input, while
                        // the job is active, be treated as a duplicate.
                        viewModel.request = input;
                        kotlinx.coroutines.Job job3 = viewModel.job;
                        if (job3 != null) {
                            job3.cancel(null);
                        }
                        while (true) {
                            Object value2 = mutableStateFlow.getValue();
                            // Same retry loop as in the null-input case, but the last boolean
                            // argument is false.
                            if (mutableStateFlow.compareAndSet(value2, EstimateState2.copy$default((EstimateState2) value2, false, null, null, null, false, false, false, 57))) {
                                break;
                            }
                        }
                        // The new job is stored so that a later input, or a null input, can cancel
                        // it; it runs in the view-model scope with the default start.
                        viewModel.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PriceRefreshContinuation(viewModel, input, enabled, null, 0));
                    }
                }
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                OnboardingRole role = (OnboardingRole) viewModelArg;
                // Any role other than Courier leaves the approval state untouched and just returns
                // Unit.
                if (role == OnboardingRole.Courier) {
                    KuryeOnayViewModel viewModel2 = (KuryeOnayViewModel) courierArg;
                    final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = viewModel2.approvalFlag;
                    boolean enabled2 = this.enabled;
                    if (!enabled2) {
                        PreferenceStore preferenceStore = viewModel2.preferenceStore;
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background; the preference flow is cleared before the flag changes.
                        preferenceStore.prefs.edit().remove("courier_approved").apply();
                        preferenceStore.flow.clear(null);
                        Boolean flagTrue = Boolean.TRUE;
                        mutableStateFlow2.getClass();
                        // A disabled update always sets the flag to true, whatever the value of
                        // approved.
                        mutableStateFlow2.setValue(flagTrue);
                    } else if (!viewModel2.approved) {
                        // Setting approved before launching means a later enabled update skips
                        // this branch, so this path starts the follow-up only once while approved
                        // stays true.
                        viewModel2.approved = true;
                        Boolean flagFalse = Boolean.FALSE;
                        mutableStateFlow2.getClass();
                        mutableStateFlow2.setValue(flagFalse);
                        // The returned Job is not kept, so nothing in this class can cancel the
                        // follow-up.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelSuspendLambda(viewModel2, null, 8));
                    }
                }
                return unit;
            }
        }
    }
}
