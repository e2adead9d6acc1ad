/*
 * Face-swap exit check: "wait" only dismisses through the shared DISMISS_LISTENER. "Exit" passes
 * the dialog to the caller's listener through a ForwardingCallback.
 */
package app.dialog;

import android.content.Context;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogConfirmBinding;

public final class ExitConfirmDialog extends ConfirmDialog {
    public static final int EXIT_CODE = BASE_CODE;

    public final Listener listener;

    public ExitConfirmDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void bindContent(DialogConfirmBinding binding) {
        binding.title.setText(R.string.face_swap_exit_title);
        setPositiveButton(R.string.wait, DismissCallbacks.DISMISS_LISTENER);
        setNegativeButton(R.string.exit, new ForwardingCallback(listener));
    }
}
