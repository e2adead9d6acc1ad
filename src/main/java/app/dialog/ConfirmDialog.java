/*
 * Base for two-button confirm dialogs. Subclasses set the title and call both setters from
 * bindContent, pairing a label resource with a Listener that receives this dialog.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogConfirmBinding;

import app.listener.ActionClickListener;
import app.listener.SecondaryClickListener;

public abstract class ConfirmDialog extends BindingDialog<DialogConfirmBinding> {
    public static final int BASE_CODE = 0;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Both setters use binding, so they belong inside bindContent, as the subclasses call them.
     */
    public final void setPositiveButton(int labelResId, Listener listener) {
        binding.firstText.setText(labelResId);
        binding.first.setOnClickListener(new ActionClickListener(this, listener, BASE_CODE));
    }

    public final void setNegativeButton(int labelResId, Listener listener) {
        binding.secondText.setText(labelResId);
        binding.second.setOnClickListener(new SecondaryClickListener(this, listener, BASE_CODE));
    }

    public interface Listener {
        void accept(ConfirmDialog dialog);
    }
}
