/*
 * Requests, in one system dialog, whichever of six phone, location and storage permissions are not
 * yet granted. The launcher is registered in the constructor with an AdCallbackAdapter around the
 * listener, so the dialog's result starts the SDKs. When nothing is missing, requestPermissions
 * starts them directly. Both paths cast the listener to AgreementDialogController.
 */
package ads;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.launcher.AgreementDialogController;
import lifecycle.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester {

    public interface PermissionListener {
    }

    /**
     * Must be an AgreementDialogController at run time, because both requestPermissions and the
     * result callback cast it to that type.
     */
    public PermissionListener listener;
    public ActivityResultLauncher<String[]> permissionLauncher;

    public PermissionRequester(AppCompatActivity activity, PermissionListener listener) {
        this.listener = listener;
        // AndroidX requires this registration before the activity reaches STARTED, which is why it
        // happens in the constructor rather than in requestPermissions.
        permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new AdCallbackAdapter(listener)
        );
    }

    public void addIfDenied(List<String> missing, String permission) {
        // Checked against the application context, so the result does not depend on which activity
        // asks.
        int permissionState = ContextCompat.checkSelfPermission(AppContext.getContext(), permission);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
    }

    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        addIfDenied(missing, "android.permission.READ_PRECISE_PHONE_STATE");
        addIfDenied(missing, "android.permission.READ_PHONE_STATE");
        addIfDenied(missing, "android.permission.ACCESS_COARSE_LOCATION");
        addIfDenied(missing, "android.permission.ACCESS_FINE_LOCATION");
        addIfDenied(missing, "android.permission.READ_EXTERNAL_STORAGE");
        addIfDenied(missing, "android.permission.WRITE_EXTERNAL_STORAGE");

        if (!missing.isEmpty()) {
            // RequestMultiplePermissions takes a String array, so the list is copied into one of
            // exactly its size.
            String[] permissions = new String[missing.size()];
            missing.toArray(permissions);
            permissionLauncher.launch(permissions);
        } else {
            ((AgreementDialogController) listener).startSdks();
        }
    }
}
