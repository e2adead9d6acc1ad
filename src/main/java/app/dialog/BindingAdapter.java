/*
 * Each new row holder inflates a binding through the subclass's class and keeps it in Holder;
 * every later bind passes that stored binding and the position to bindItem, so reused rows are not
 * inflated again.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.AdUtils;

/**
 * A RecyclerView adapter whose rows are the binding named by the subclass's type argument,
 * handed to bindItem with their position.
 */
public abstract class BindingAdapter<T extends ViewBinding> extends RecyclerView.Adapter<BindingAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the layout parameters but is not attached to, since RecyclerView
        // attaches row views itself.
        return new Holder((ViewBinding) AdUtils.inflateBindingWithParent(getClass(),
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindItem(holder.binding, position);
    }

    public abstract void bindItem(ViewBinding binding, int position);

    /**
     * Also used outside this adapter, as VideoSwapAdapter wraps its own two bindings in it.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
