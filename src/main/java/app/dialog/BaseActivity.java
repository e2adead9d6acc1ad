package app.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ads.AdUtils;

/**
 * Inflates the binding named by the subclass's type argument, shows it and hands it to
 * onBindView. binding is null again once the activity is destroyed.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (T) AdUtils.inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        onBindView(binding);
    }

    public abstract void onBindView(ViewBinding binding);

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        binding = null;
    }
}
