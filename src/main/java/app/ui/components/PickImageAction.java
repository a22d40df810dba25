package app.ui.components;

import android.os.Build;
import android.provider.MediaStore;

public final class PickImageAction implements kotlin.jvm.functions.Function0 {
    public final DocumentSourceState state;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final int kind;

    public PickImageAction(DocumentSourceState state, androidx.activity.compose.ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.state = state;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Both branches hide the sheet first and only then launch.
                state.setSheetVisible(false);
                // The guard holds on API 33 and later, or on API 30 to 32 when the R SDK extension
                // is at least version 2; MediaStore.getPickImagesMaxLimit is only reached inside
                // this guard, here and in the two copies below.
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                androidx.activity.result.PickVisualMediaRequest.Builder launcher1 = new androidx.activity.result.PickVisualMediaRequest.Builder();
                launcher1.setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The later assignment wins, so the request launched is for images only, with
                // the photos tab opened first.
                launcher1.setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                launcher1.setDefaultTab(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);
                launcher.launch(launcher1.build());
                break;
            default:
                state.setSheetVisible(false);
                launcher.launch("*/*");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
