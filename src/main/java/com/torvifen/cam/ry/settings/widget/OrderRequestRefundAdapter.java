package com.torvifen.cam.ry.settings.widget;

import android.graphics.Color;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.AdapterListOrderRequestRefundBinding;

import app.dialog.BindingAdapter;

public final class OrderRequestRefundAdapter extends BindingAdapter<AdapterListOrderRequestRefundBinding> {
    public final OrderRequestRefundListWidget widget;

    public OrderRequestRefundAdapter(OrderRequestRefundListWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void bindItem(ViewBinding binding, int position) {
        AdapterListOrderRequestRefundBinding item = (AdapterListOrderRequestRefundBinding) binding;
        item.rootView.setBackgroundColor(widget.selectedIndex == position
                ? widget.getResources().getColor(R.color.main_default_bg_color)
                : Color.WHITE);
        item.rootView.setText(widget.causes[position]);
        // The tag holds the row position that the click handler reads back.
        item.rootView.setTag(position);

        item.rootView.setOnClickListener(this::onAdapterItemClick);
    }

    /**
     * The old index is saved so both rows redraw: the old one loses its highlight and the new one
     * gains it. Tapping the selected row refreshes it twice. The tapped cause goes to the form and
     * the list closes.
     */
    private void onAdapterItemClick(View view) {
        int selectedIndex = widget.selectedIndex;

        widget.selectedIndex = (int) view.getTag();

        notifyItemChanged(selectedIndex);
        notifyItemChanged(widget.selectedIndex);
        widget.dataChangeListener.onDataChange(widget.causes[widget.selectedIndex]);
        widget.dismiss();
    }

    @Override
    public final int getItemCount() {
        // Follows causes, so the widget must be bound before the list asks for items.
        return widget.causes.length;
    }
}
