/*
 * Location-permission confirm dialog. It wires "no" to negativeListener and "ok" to
 * positiveListener, each wrapped in a ForwardingCallback that hands over this dialog.
 */
package app.dialog;

import android.content.Context;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogConfirmBinding;

public final class LocationPermissionDialog extends ConfirmDialog {
    public static final int DEFAULT_CODE = BASE_CODE;
    public final Listener negativeListener;
    public final Listener positiveListener;

    /**
     * The negative listener comes first, so swapping the arguments swaps the buttons' actions.
     */
    public LocationPermissionDialog(Context context, Listener negativeListener, Listener positiveListener) {
        super(context);
        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
    }

    @Override
    public final void bindContent(DialogConfirmBinding binding) {
        binding.title.setText(R.string.location_permission_title);
        setNegativeButton(R.string.no, new ForwardingCallback(negativeListener));
        setPositiveButton(R.string.ok, new ForwardingCallback(positiveListener));
    }
}
