/*
 * Suspend lambda that may show the interstitial ad managed by adManager. It acts only when the
 * context is an Activity and force is false. In that case it checks the time since the last show,
 * stored in SharedPreferences. An ad is shown if one is loaded, and a load is requested if none
 * is. The body has no suspension point, so it finishes in a single pass.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialAdManager;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdPresenter extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final InterstitialAdManager adManager;
    public final boolean force;

    public InterstitialAdPresenter(Context context, InterstitialAdManager interstitialAdManager, boolean z, Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.adManager = interstitialAdManager;
        this.force = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new InterstitialAdPresenter(this.context, this.adManager, this.force, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh copy through create and runs its body directly, returning
        // Unit without waiting on anything.
        InterstitialAdPresenter interstitialAdPresenter = (InterstitialAdPresenter) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        interstitialAdPresenter.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // A context that is not an Activity, such as an application context, leaves the body doing
        // nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            InterstitialAdManager interstitialAdManager = this.adManager;
            SharedPreferences sharedPreferences = interstitialAdManager.prefs;
            if (!this.force) {
                // If the key is missing, the last-shown time reads as 0, so the first check
                // passes. Example: last shown at 1,000,000 ms and now at 1,150,000 ms gives
                // 150,000, which is below 180,000, so nothing happens.
                long jCurrentTimeMillis = System.currentTimeMillis();
                // At most one interstitial every three minutes.
                if (jCurrentTimeMillis - sharedPreferences.getLong("interstitial_last_shown_at", 0L) >= 180000) {
                    InterstitialAd interstitialAd = interstitialAdManager.interstitialAd;
                    // When no ad is loaded, only a load is requested. The timestamp is not
                    // written, so the next call tries again.
                    if (interstitialAd == null) {
                        interstitialAdManager.loadAd();
                    } else {
                        interstitialAd.show(activity);
                        // The apply() write is asynchronous. The used ad is cleared before the
                        // next one is preloaded, so it cannot be shown twice.
                        sharedPreferences.edit().putLong("interstitial_last_shown_at", jCurrentTimeMillis).apply();
                        interstitialAdManager.interstitialAd = null;
                        interstitialAdManager.loadAd();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
