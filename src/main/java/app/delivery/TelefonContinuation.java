/*
 * Continuation for A5TelefonViewModel.sendOtp. invokeSuspend stores the resumed result and calls
 * sendOtp again with this object, so the call resumes from the state kept in label. Setting the
 * sign bit keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;

public final class TelefonContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public A5TelefonViewModel model;
    public Object result;
    public int label;
    public final A5TelefonViewModel telefonModel;

    public TelefonContinuation(A5TelefonViewModel telefonModel, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.telefonModel = telefonModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return A5TelefonViewModel.sendOtp(this.telefonModel, null, this);
    }
}
