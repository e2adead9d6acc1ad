/*
 * Tip dialog with three buttons, each wired to a shared listener with its own code: close to
 * SubRetentionClickListener with 16, first to SecondaryClickListener with 10, and second to
 * ViewClickListener with 13.
 */
package swap;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogSplashSwapPhotoTipsBinding;

import app.dialog.BindingDialog;
import app.listener.SecondaryClickListener;
import app.listener.SubRetentionClickListener;
import app.listener.ViewClickListener;

public abstract class SplashSwapPhotoTipsDialog extends BindingDialog<DialogSplashSwapPhotoTipsBinding> {
    public SplashSwapPhotoTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindContent(DialogSplashSwapPhotoTipsBinding tipsBinding) {

        tipsBinding.close.setOnClickListener(new SubRetentionClickListener(this, 16));
        tipsBinding.first.setOnClickListener(new SecondaryClickListener(this, 10));
        tipsBinding.second.setOnClickListener(new ViewClickListener(this, 13));
    }

    public static final int DEFAULT_ID = 0;
}
