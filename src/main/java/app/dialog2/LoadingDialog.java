package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogLoadingBinding;

public final class LoadingDialog extends AdDialog<DialogLoadingBinding> {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindContent(DialogLoadingBinding binding) {

    }
}
