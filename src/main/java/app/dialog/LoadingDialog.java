/*
 * Dialog on the loading layout; bindContent is empty, so only the layout's own views show.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogLoadingBinding;

public final class LoadingDialog extends BindingDialog<DialogLoadingBinding> {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindContent(DialogLoadingBinding binding) {

    }
}
