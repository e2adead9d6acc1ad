/*
 * Inflates the binding in onCreateView, keeps it in binding and returns its root as the fragment's
 * view; once that view exists, onViewCreated passes the same binding to the subclass.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ads.AdUtils;

/**
 * A fragment whose view is the binding named by the subclass's type argument, handed to bindView.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and a view that already had that parent could not be added again.
        binding = (T) AdUtils.inflateBindingWithParent(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(binding);
    }

    public abstract void bindView(@NonNull T binding);
}
