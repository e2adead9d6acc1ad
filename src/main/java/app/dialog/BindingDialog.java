package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ads.AdUtils;

/**
 * A dialog whose content is the binding named by the subclass's type argument. The binding exists
 * from construction on; bindContent runs when the dialog is first shown, after the subclass's
 * constructor has set its fields.
 */
public abstract class BindingDialog<T extends ViewBinding> extends Dialog {
    public T binding;

    public BindingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (T) AdUtils.inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContent(binding);
    }

    public abstract void bindContent(T binding);
}
