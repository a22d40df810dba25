package app.delivery;

import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;

/**
 * sendOtp is static, so the view model is kept in telefonModel and passed explicitly on every
 * resumption.
 */
public final class TelefonContinuation extends j8.c_2 {
    public A5TelefonViewModel model;
    public Object result;
    public int label;
    public final A5TelefonViewModel telefonModel;

    public TelefonContinuation(A5TelefonViewModel telefonModel, j8.c_2 c) {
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
