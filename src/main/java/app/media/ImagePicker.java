/*
 * Lets an AppCompatActivity get a Bitmap from the gallery or the camera through Activity Result
 * launchers registered in the constructor, so the constructor must run before the activity is
 * started. launchPicker picks the launcher by source, first asking for storage permission below
 * Android 13 when told to check. It then sets launched and triggers MediaPreloader. Results are
 * decoded by ImagePickerUtils and passed to OnImagePicked; subclasses can hook
 * onPermissionRequested and onFinish.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ads.MediaPreloader;

import util.IntArrayUtil;

import java.io.File;

import lifecycle.AppContext;

public class ImagePicker {

    /**
     * Static, so it is shared by all pickers and is set once any of them launches; nothing here
     * resets it.
     */
    public static boolean launched;

    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<String> galleryLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;

    public Uri cameraUri;
    /**
     * launchPicker maps this through IntArrayUtil.toIndex and uses index 0 for the gallery and 1
     * for the camera; openCamera sets it to 1.
     */
    public int source;

    public ImagePicker(AppCompatActivity owner, OnImagePicked listener) {
        this.galleryLauncher = owner.registerForActivityResult(new PickContract(), new ActivityResultCallback<Uri>() {
            @Override
            public final void onActivityResult(Uri result) {
                try {
                    if (result != null) {
                        // A cancelled pick gives a null Uri and the listener is not called, unlike
                        // the camera path.
                        listener.onImagePicked(ImagePickerUtils.decodeUriAsBitmap(result));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.cameraLauncher = owner.registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public final void onActivityResult(Boolean result) {
                try {
                    // A cancelled capture calls the listener with null; onFinish runs only if the
                    // listener returns without throwing.
                    listener.onImagePicked(result ? ImagePickerUtils.decodeUriAsBitmap(cameraUri) : null);
                    onFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Context context = AppContext.getContext();
        // The permission launcher is registered only when storage permission is missing at
        // construction time.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher = owner.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public final void onActivityResult(Boolean result) {
                    try {
                        // Granted or not, the picker opens without checking again, so a denial
                        // does not ask again.
                        launchPicker(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public final void openCamera() {
        this.source = 1;
        launchPicker(true);
    }

    public final void launchPicker(boolean checkPermission) {
        try {
            // From Android 13 on, storage permission is never granted and the pickers need none.
            if (checkPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The hook runs before the request, and the pick itself resumes from the
                // permission callback.
                onPermissionRequested();
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }

            switch (IntArrayUtil.toIndex(source)) {
                case 0: {
                    galleryLauncher.launch("image/*");
                    break;
                }
                case 1: {
                    if (cameraUri == null) {
                        // The Uri is built once per picker and reused, so every capture targets
                        // the same camera.jpg in the cache dir.
                        File cameraFile = new File(AppContext.getContext().getCacheDir(), "camera.jpg");
                        cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(AppContext.getContext(), "com.jallero.cam.ry.fileProvider", cameraFile) : Uri.fromFile(cameraFile);
                    }
                    cameraLauncher.launch(cameraUri);
                    break;
                }
            }

            // Set, and preloading triggered, once a launch is requested, not when a result
            // arrives.
            launched = true;
            MediaPreloader.INSTANCE.showOrPreload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPermissionRequested() {

    }

    public void onFinish() {

    }

    public interface OnImagePicked {
        void onImagePicked(Bitmap bitmap);
    }

    public static final class PickContract extends ActivityResultContract {
        @NonNull
        @Override
        public final Intent createIntent(@NonNull Context context, @Nullable Object input) {
            return new Intent(Intent.ACTION_PICK).setType((String) input);
        }

        @Nullable
        @Override
        public final Object parseResult(int resultCode, @Nullable Intent intent) {
            // A cancelled or data-less result maps to null.
            return intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
        }
    }
}
