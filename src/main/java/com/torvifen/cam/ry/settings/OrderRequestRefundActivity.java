/*
 * Refund request form for OpeningRecordActivity.currentRecord. The nickname, phone and cause
 * fields share one watcher that re-runs updateSubmitButton, so the submit card is colored and
 * clickable only while all three are valid. A slide-up cause list writes its pick into the cause
 * field through RefundListDataChange. Submitting sends the three fields as one message; on success
 * the record is marked requested and the record list redrawn before this screen closes, and on
 * failure or an exception a network toast appears. onBindView dereferences currentRecord, so it
 * must be set before this screen opens.
 */
package com.torvifen.cam.ry.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import tasks.StepRunnable;
import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.billing.RefundApplyRequest;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityOrderRequestRefundBinding;
import com.torvifen.cam.ry.settings.widget.OrderRequestRefundListWidget;
import com.torvifen.cam.ry.settings.widget.ShowAnimationListener;

import history.OpeningRecord;

import lifecycle.AppContext;

public class OrderRequestRefundActivity extends BaseActivity<ActivityOrderRequestRefundBinding> implements View.OnClickListener {

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton(OrderRequestRefundActivity.this);
        }
    };

    public OrderRequestRefundListWidget.OnDataChangeListener dataChangeListener = new RefundListDataChange();

    /**
     * Puts the cause picked in the list into the form; the list reaches this screen through it.
     */
    public final class RefundListDataChange implements OrderRequestRefundListWidget.OnDataChangeListener {
        @Override
        public void onDataChange(String cause) {
            // setText fires the shared text watcher, so choosing a cause can enable submit without
            // any typing.
            binding.layout.causeInput.setText(cause);
        }

        public OrderRequestRefundActivity getOuter() {
            return OrderRequestRefundActivity.this;
        }
    }

    @Override
    public void onClick(View view) {
        ActivityOrderRequestRefundBinding extendBinding = binding;
        // One listener serves the back, cause, backdrop and submit views, so the clicked view is
        // told apart by identity.
        if (view == extendBinding.layout.submitButton) {
            try {
                RefundApplyRequest request = new RefundApplyRequest() {
                    @Override
                    public final void onRefundResult(boolean success) {
                        // A null binding means this screen's views are gone, so the result is
                        // dropped without touching them.
                        if (OrderRequestRefundActivity.this.binding == null) {
                            return;
                        }

                        OrderRequestRefundActivity.this.hideLoading();
                        if (success) {
                            // The record screen is looked up through AppContext; finish is called
                            // only inside this branch, when that screen is found.
                            OpeningRecordActivity activity =
                                    (OpeningRecordActivity) AppContext.getActivity(OpeningRecordActivity.class);
                            if (activity != null) {
                                OpeningRecord record = OpeningRecordActivity.currentRecord;
                                if (record != null) {
                                    // The status is changed in memory first, so the
                                    // notifyDataSetChanged call below redraws the row with its new
                                    // state; the record is also handed to a StepRunnable run
                                    // through AppContext.execute.
                                    record.status = OpeningRecord.Status.requested;
                                    AppContext.execute(new StepRunnable(record, 7));
                                    activity.binding.recycle
                                            .getAdapter().notifyDataSetChanged();
                                }
                                OrderRequestRefundActivity.this.finish();
                            }
                        } else {
                            Toast.makeText(OrderRequestRefundActivity.this,
                                    R.string.not_network, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The three fields are joined into one string, e.g.
                // "phone:12345678901,nikeName:Ann,cause:Too slow".
                String message = "phone:" + extendBinding.layout.phoneInput.getText() + "," +
                        "nikeName:" + extendBinding.layout.nikeNameInput.getText() + "," +
                        "cause:" + extendBinding.layout.causeInput.getText();
                request.apply(OpeningRecordActivity.currentRecord, message);
                // Loading is shown only after apply returns normally; an exception thrown while
                // building or sending skips it and shows the network toast instead.
                showLoading();
            } catch (Exception e) {
                Toast.makeText(OrderRequestRefundActivity.this,
                        R.string.not_network, Toast.LENGTH_SHORT).show();
            }
        } else if (view == extendBinding.caseLayoutBackground) {
            extendBinding.caseLayout.dismiss();
        } else if (view == extendBinding.layout.causeView) {
            OrderRequestRefundListWidget caseLayout = extendBinding.caseLayout;
            // The showing flag is set before the 200 ms animation starts, so repeated taps while
            // the list is open do not start a second slide. Moving by minus the measured height
            // raises the list by its full height.
            if (!caseLayout.showing) {
                caseLayout.showing = true;
                caseLayout.animate().translationY(-caseLayout.getMeasuredHeight()).setDuration(200L)
                        .setListener(new ShowAnimationListener(caseLayout)).start();
            }
        } else if (view == extendBinding.back) {
            onBackPressed();
        }
    }

    /**
     * Static helper shared by the watcher and onBindView. It enables submit only when the phone
     * has exactly 11 characters and nickname and cause are non-empty. For example, an 11-character
     * phone, nickname "A" and an empty cause give a grey card with no listener.
     */
    public static void updateSubmitButton(OrderRequestRefundActivity activity) {
        ActivityOrderRequestRefundBinding extendBinding = activity.binding;
        boolean submitEnable = extendBinding.layout.phoneInput.getText().length() == 11 &&
                extendBinding.layout.nikeNameInput.getText().length() > 0 &&
                extendBinding.layout.causeInput.getText().length() > 0;
        if (submitEnable) {
            // Enabling means attaching this activity as the click listener; the disabled branch
            // removes it, so taps on the grey card do nothing.
            extendBinding.layout.submitButton.setOnClickListener(activity);

            extendBinding.layout.submitButton.setCardBackgroundColor(
                    activity.getResources().getColor(R.color.main_text_font_select_color));
        } else {
            extendBinding.layout.submitButton.setOnClickListener(null);

            extendBinding.layout.submitButton.setCardBackgroundColor(
                    activity.getResources().getColor(R.color.color_dddddd));
        }
    }

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityOrderRequestRefundBinding extendBinding = (ActivityOrderRequestRefundBinding) binding;

        extendBinding.back.setOnClickListener(this);
        extendBinding.layout.causeView.setOnClickListener(this);
        extendBinding.caseLayoutBackground.setOnClickListener(this);
        // Run before the watchers are attached, so the card starts grey and unclickable while the
        // fields are empty.
        updateSubmitButton(this);

        extendBinding.layout.orderNum.setText(OpeningRecordActivity.currentRecord.order.getNumber());
        extendBinding.layout.orderPrice.setText(OpeningRecordActivity.currentRecord.order.getRefundAmount());
        extendBinding.layout.nikeNameInput.addTextChangedListener(textWatcher);
        extendBinding.layout.phoneInput.addTextChangedListener(textWatcher);
        extendBinding.layout.causeInput.addTextChangedListener(textWatcher);

        // Registers the listener field so cause picks reach this form.
        extendBinding.caseLayout.setOnOrderRequestRefundListDataChange(dataChangeListener);
    }
}
