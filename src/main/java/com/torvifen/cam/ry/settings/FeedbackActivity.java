/*
 * Feedback form screen with a message input and a phone field, both watched by one shared text
 * watcher. After each edit in either field, the send button is shown or removed from layout. The
 * back and send clicks go to listener objects built with this activity and a small code, so what
 * those taps do is decided in those listener classes.
 */
package com.torvifen.cam.ry.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.listener.ActionClickListener;
import app.listener.ViewClickListener;

import com.torvifen.cam.ry.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every edit, so either one can trigger the check. A
            // 10-character phone keeps send hidden even when a message is typed; an 11-character
            // phone with a non-empty message shows it.
            if (binding.phone.getText().length() == 11 &&
                    binding.input.getText().length() > 0) {
                binding.send.setVisibility(View.VISIBLE);
            } else {
                binding.send.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityFeedbackBinding extendBinding = (ActivityFeedbackBinding) binding;

        extendBinding.back.setOnClickListener(new ViewClickListener(this, 9));
        extendBinding.input.addTextChangedListener(textWatcher);
        extendBinding.phone.addTextChangedListener(textWatcher);
        extendBinding.send.setOnClickListener(new ActionClickListener(this, 6));
    }
}
