package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.cam.ry.databinding.DialogConfirmBinding;

import app.listener.ActionClickListener;
import app.listener.SecondaryClickListener;

public abstract class ConfirmDialog extends AdDialog<DialogConfirmBinding> {
    public static final int BASE_CODE = 0;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public final void setPositiveButton(int label_res_id, Listener listener) {
        binding.firstText.setText(label_res_id);
        binding.first.setOnClickListener(new ActionClickListener(this, listener, BASE_CODE));
    }

    public final void setNegativeButton(int label_res_id, Listener listener) {
        binding.secondText.setText(label_res_id);
        binding.second.setOnClickListener(new SecondaryClickListener(this, listener, BASE_CODE));
    }

    public interface Listener {
        void accept(ConfirmDialog dialog);
    }
}
