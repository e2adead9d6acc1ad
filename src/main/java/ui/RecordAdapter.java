/*
 * A list adapter over the activity's records, read afresh on each bind and count, so the activity
 * can replace the list and refresh.
 */
package ui;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.AdapterOpeningRecordItemBinding;
import com.torvifen.cam.ry.settings.OpeningRecordActivity;
import com.torvifen.cam.ry.settings.OrderRequestRefundActivity;

import app.dialog.BindingAdapter;
import history.OpeningRecord;

/**
 * Rows of OpeningRecordActivity.records: order number, amount, and a refund button while the
 * record has no refund requested yet.
 */
public final class RecordAdapter extends BindingAdapter<AdapterOpeningRecordItemBinding> {
    public final OpeningRecordActivity activity;

    public RecordAdapter(OpeningRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindItem(ViewBinding binding, int position) {
        AdapterOpeningRecordItemBinding item = (AdapterOpeningRecordItemBinding) binding;
        // Position indexes the same list getItemCount measures.
        OpeningRecord record = activity.records.get(position);
        item.orderNum.setText(record.order.getNumber());
        item.orderPrice.setText(record.order.getRefundAmount());
        boolean requested = record.status == OpeningRecord.Status.requested;
        item.btnTxt.setText(requested ? "退款审核中" : "申请退款");
        // A requested refund gets no click listener, so a row rebound after a request does not
        // keep the old one.
        item.btn.setOnClickListener(requested ? null : (View v) -> {
            // The chosen record is handed to the refund screen through a static field rather than
            // the Intent.
            OpeningRecordActivity.currentRecord = record;
            activity.startActivity(new Intent(activity, OrderRequestRefundActivity.class));
        });
    }

    @Override
    public final int getItemCount() {
        // A records list not set yet shows as an empty list.
        return activity.records == null ? 0 : activity.records.size();
    }
}
