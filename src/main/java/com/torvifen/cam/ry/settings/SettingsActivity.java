/*
 * Settings screen. Binding makes this screen the DiaryBookStore listener and starts the store
 * through AppContext.execute if its started flag is unset. It also fills the device and account
 * labels and wires the rows to listener objects. The cancel-subscription, test-account and
 * customer-service parts are shown or hidden from the app config and CameraManager's enabled
 * state. The book row opens the editor at the last record; if none are loaded it shows loading and
 * lets onSyncFinished repeat the tap. Five taps on the account row within two seconds open
 * UseAccountDialog.
 */
package com.torvifen.cam.ry.settings;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.camera.state.CameraManager;
import app.settings.AppConfig;
import app.account.TestAccountDialog;
import app.launcher.LaunchDialogLoader;
import app.media.PreferenceStore;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.book.DiaryBookEditorActivity;
import com.torvifen.cam.ry.databinding.ActivitySettingsBinding;

import lifecycle.AppContext;

import app.listener.SecondaryClickListener;
import app.listener.SubRetentionClickListener;

import sync.DiaryBookStore;

import tracking.DeviceIdentifiers;

import ui.SettingsClickListener;
import ui.SettingsItemClickListener;

import app.ads.AdUtils;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> implements DiaryBookStore.Listener,
        View.OnClickListener {

    /**
     * Sliding window of the last five tap times on the account row, oldest at index 0; all zeros
     * until five taps have been made.
     */
    public long[] clickTimes = new long[5];

    public AppConfig config;

    /**
     * Set when the book row is tapped before any record exists; onSyncFinished checks it to repeat
     * the tap.
     */
    public boolean pendingEditorOpen;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivitySettingsBinding extendBinding = (ActivitySettingsBinding) binding;

        DiaryBookStore manager = DiaryBookStore.instance;
        manager.listener = this;
        // started is set before the store is run, so a later screen that finds it true does not
        // run it again. The listener is reassigned each time, so the newest screen gets the
        // callback.
        if (!manager.started) {
            manager.started = true;
            AppContext.execute(manager);
        }

        extendBinding.title.setText(R.string.settings);

        extendBinding.back.setOnClickListener(new SettingsClickListener(this, 0));

        String deviceId = DeviceIdentifiers.getAndroidId();
        extendBinding.useDevice.setText("设备ID: " + deviceId);
        String account = new StringBuilder("我的账号：")
                .append(getTestAccount(deviceId)).toString();
        extendBinding.useAccount.setText(account);

        extendBinding.settingsBook.setOnClickListener(this);
        extendBinding.settingsPrivacy.setOnClickListener(new SettingsItemClickListener(this, 0));
        extendBinding.settingsTerms.setOnClickListener(new SubRetentionClickListener(this, 11));
        extendBinding.settingsFeedback.setOnClickListener(new SecondaryClickListener(this, 7));
        extendBinding.settingsSub.setOnClickListener(new SettingsClickListener(this, 1));

        // Kept in a field because onClick later passes its testUseAccount to the dialog.
        config = LaunchDialogLoader.instance.dataProcessor.subscribeManager.getAppContent();

        // The cancel-subscription row responds only when CameraManager is enabled and the config
        // allows it; otherwise it is removed from layout.
        if (CameraManager.instance.isEnabled() && config.showSubCancel) {
            extendBinding.settingsCancelSub.setOnClickListener(new SettingsItemClickListener(this, 1));
        } else {
            extendBinding.settingsCancelSub.setVisibility(View.GONE);
        }

        // The account row gets a tap handler only when CameraManager is not enabled and the config
        // holds a test account; otherwise only a debug log line is written.
        if (!CameraManager.instance.isEnabled()
                && !TextUtils.isEmpty(config.testUseAccount)) {
            extendBinding.use.setOnClickListener(this);
        } else {
            AdUtils.logDebug("CAM-Core", "不能自定义测试账号，该用户是vip或没有获取到配置的测试账号");
        }

        if (config.showSettingsCustomerService) {
            // Each contact row is removed from layout when its config value is empty, and
            // otherwise shows that value after a label prefix.
            if (TextUtils.isEmpty(config.wechat)) {
                extendBinding.wechat.setVisibility(View.GONE);
            } else {
                String wechat = new StringBuilder("微信：")
                        .append(config.wechat).toString();
                extendBinding.wechat.setText(wechat);
            }
            if (TextUtils.isEmpty(config.qq)) {
                extendBinding.qq.setVisibility(View.GONE);
            } else {
                String qq = new StringBuilder("QQ：")
                        .append(config.qq).toString();
                extendBinding.qq.setText(qq);
            }
            if (TextUtils.isEmpty(config.phone)) {
                extendBinding.phone.setVisibility(View.GONE);
            } else {
                String phone=new StringBuilder("电话：").append(config.phone).toString();
                extendBinding.phone.setText(phone);
            }

            extendBinding.customerServiceLayout.setClickable(true);

            // These two listeners are built with the binding rather than the activity.
            extendBinding.cancel.setOnClickListener(new SubRetentionClickListener(extendBinding, 12));
            extendBinding.customerService.setOnClickListener(new SecondaryClickListener(extendBinding, 8));
        } else {
            extendBinding.customerService.setVisibility(View.GONE);
        }

        extendBinding.version.setText(getResources().getString(R.string.version) + "1.2.1-debug");
    }

    @Override
    public void onClick(View v) {
        ActivitySettingsBinding extendBinding = binding;
        if (extendBinding.settingsBook == v) {
            DiaryBookStore manager = DiaryBookStore.instance;
            // An empty list means the store has not delivered records yet, so the tap is
            // remembered and loading shown instead of opening the editor.
            if (manager.records.isEmpty()) {
                pendingEditorOpen = true;
                showLoading();
            } else {
                // The last record is opened, e.g. with three records the position extra is 2.
                int position = manager.records.size() - 1;
                startActivity(new Intent(this, DiaryBookEditorActivity.class)
                        .putExtra("position", position));
            }
        } else if (extendBinding.use == v) {
            // Shifting left drops the oldest time, and the newest tap goes in the last slot.
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
            // With taps at 1000, 1400, 1800, 2200 and 2600 ms, the fifth tap finds index 0 at
            // 1000, which is at least 2600 - 2000 = 600, so the dialog opens. A first tap at 500
            // ms would fail the check.
            if (clickTimes[0] >= (SystemClock.uptimeMillis() - 2000L) ) {
                // The window is reset so a sixth quick tap needs five fresh taps before the dialog
                // opens again.
                clickTimes = new long[5];
                new UseAccountDialog(this, config.testUseAccount).show();
            }
        }
    }

    /**
     * The book's pages are in: ends the loading the book row started and opens the book it waited
     * for.
     */
    @Override
    public void onSyncFinished() {
        hideLoading();
        // The flag is cleared before re-entering onClick so the remembered tap runs once; the
        // binding check skips it when the views are gone.
        if (pendingEditorOpen && binding != null) {
            pendingEditorOpen = false;
            onClick(binding.settingsBook);
        }
    }

    /**
     * The test-account dialog of this screen; ClickRouter shows the checked account on it.
     */
    public final class UseAccountDialog extends TestAccountDialog {
        public UseAccountDialog(Context context, String testAccount) {
            super(context, testAccount);
        }

        public SettingsActivity getSettingsActivity() {
            return SettingsActivity.this;
        }
    }

    /**
     * Reads the test_use_account preference; if none is saved, the default is the absolute hash of
     * the device id, e.g. a hashCode of -123 gives "123".
     */
    public static String getTestAccount(String deviceId) {
        return PreferenceStore.getDefault().getString("test_use_account",
                String.valueOf(Math.abs(deviceId.hashCode())));
    }
}
