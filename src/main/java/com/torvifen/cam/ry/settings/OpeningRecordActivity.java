/*
 * Lists opening records in a vertical RecyclerView whose adapter receives this activity. Binding
 * sets up the list, passes a runnable built from this activity to AppContext.execute, and shows
 * loading; refreshView hides it again. The static currentRecord is read by other screens, such as
 * the refund form, and is cleared on every resume.
 */
package com.torvifen.cam.ry.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.listener.SubRetentionClickListener;

import com.torvifen.cam.ry.databinding.ActivityOpeningRecordBinding;

import java.util.List;

import history.OpeningRecord;
import history.OpeningRecordStore;

import lifecycle.AppContext;

import ui.RecordAdapter;
import ui.RecordItemDecoration;

public class OpeningRecordActivity extends BaseActivity<ActivityOpeningRecordBinding> implements OpeningRecordStore.OpeningRecordCallback {

    /**
     * Static so another activity can reach the chosen record through the class rather than an
     * intent extra; onResume resets it to null each time this screen returns.
     */
    public static OpeningRecord currentRecord;

    public List<OpeningRecord> records;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityOpeningRecordBinding extendBinding = (ActivityOpeningRecordBinding) binding;

        extendBinding.back.setOnClickListener(new SubRetentionClickListener(this, 10));

        extendBinding.recycle.setLayoutManager(new LinearLayoutManager(AppContext.getContext(),
                LinearLayoutManager.VERTICAL, false));
        extendBinding.recycle.addItemDecoration(new RecordItemDecoration());
        extendBinding.recycle.setAdapter(new RecordAdapter(this));
        AppContext.execute(new androidx.core.widget.b(this, 10));
        // Loading is shown right after the background work is handed off, and stays up until
        // refreshView runs.
        showLoading();
    }

    /**
     * Runs once the loaded records are in the list (DispatchRunnable case 4).
     */
    public final void refreshView() {
        hideLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();

        currentRecord = null;
    }
}
