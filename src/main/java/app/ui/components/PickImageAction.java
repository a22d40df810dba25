package app.ui.components;

import android.os.Build;
import android.provider.MediaStore;

/**
 * Click handler that hides the source sheet and then opens a picker. kind 0 requests images; any
 * other kind accepts any file type.
 */
public final class PickImageAction implements kotlin.jvm.functions.Function0 {
    public final DocumentSourceState state;
    public final app.compose.support.LauncherCallback launcher;
    public final int kind;

    public PickImageAction(DocumentSourceState state, app.compose.support.LauncherCallback launcher, int kind) {
        this.kind = kind;
        this.state = state;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setSheetVisible(false);
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && com.google.android.gms.internal.ads.d_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && com.google.android.gms.internal.ads.d_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                request.MediaRequest launcher1 = new request.MediaRequest();
                launcher1.mediaType = media.DefaultMediaType.INSTANCE;
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && com.google.android.gms.internal.ads.d_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The later assignment wins, so the request launched is for images only, with
                // PickerOption.
                launcher1.mediaType = media.ImageMediaType.INSTANCE;
                launcher1.option = media.PickerOption.INSTANCE;
                launcher.launch(launcher1);
                break;
            default:
                state.setSheetVisible(false);
                launcher.launch("*/*");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
