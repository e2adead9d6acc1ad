/*
 * Tip dialog whose first button gets an ActionClickListener with code 9; subclasses supply
 * onConfirm.
 */
package swap;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogVideoSwapTipsBinding;

import app.dialog.BindingDialog;
import app.listener.ActionClickListener;

public abstract class VideoSwapTipsDialog extends BindingDialog<DialogVideoSwapTipsBinding> {

    public VideoSwapTipsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Not final, unlike the other dialogs' bindContent, so subclasses may bind more views.
     */
    @Override
    public void bindContent(DialogVideoSwapTipsBinding binding) {

        binding.first.setOnClickListener(new ActionClickListener(this, 9));
    }

    public abstract void onConfirm();

    public static final int DEFAULT_ID = 0;

}
