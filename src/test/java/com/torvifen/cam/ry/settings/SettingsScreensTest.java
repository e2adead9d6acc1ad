/*
 * Robolectric tests for SettingsActivity and the screens it opens: its rows, the web page, diary
 * book sharing, the hidden test-account dialog, feedback, and the refund flow through opening
 * records. click() taps a SettingsItemWidget row and returns the intent that tap started, while
 * row() lays out a RecyclerView and returns the binding of its first holder. CameraManager, the
 * SubscribeManager's appContent, DiaryBookStore and OpeningRecordActivity.currentRecord persist
 * from test to test, so After resets them. The pay status and server user are put back only when a
 * test has left the pay status at "9000".
 */
package com.torvifen.cam.ry.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.LibraryState;
import app.account.TestAccountDialog;
import app.camera.state.CameraManager;
import app.dialog.BindingAdapter;
import app.launcher.LaunchDialogLoader;
import app.settings.AppConfig;

import billing.BillingBase;

import com.alipay.sdk.app.PayTask;
import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.book.DiaryBookContentFragment;
import com.torvifen.cam.ry.book.DiaryBookEditorActivity;
import com.torvifen.cam.ry.databinding.ActivityOrderRequestRefundBinding;
import com.torvifen.cam.ry.databinding.AdapterListOrderRequestRefundBinding;
import com.torvifen.cam.ry.databinding.AdapterOpeningRecordItemBinding;
import com.torvifen.cam.ry.databinding.LayoutOrderRequestRefundBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.settings.widget.SettingsItemWidget;

import history.OpeningRecord;
import history.OpeningRecordStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import product.ProductInfo;
import stubserver.StandInServer;
import sync.DiaryBookStore;
import tracking.DeviceIdentifiers;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void freshFileProviderRoots() {
        // Fresh roots for each test, so the book and refund screens don't see roots from an
        // earlier test.
        LibraryState.clearFileProviderRoots();
    }

    @After
    public void reset() throws Exception {
        // The test-account and refund tests enable the camera, and this reset means later tests
        // see it off.
        CameraManager.instance.enabled = false;
        LaunchDialogLoader.instance.dataProcessor.subscribeManager.appContent = null;
        // A new store is assigned rather than reset, so the started flag and content from one test
        // are dropped.
        DiaryBookStore.instance = new DiaryBookStore();
        OpeningRecordActivity.currentRecord = null;
        // Only the refund test sets "9000" and starts StandInServer, so the other tests never
        // touch the server here.
        if (PayTask.resultStatus.equals("9000")) {
            PayTask.resultStatus = "6001";
            StandInServer.setUser(DeviceIdentifiers.getAndroidId());
        }
    }

    static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static Intent click(SettingsActivity activity, SettingsItemWidget row) {
        row.binding.rootLayout.performClick();
        // Returns the next started activity, or null when the tap starts nothing, as with the book
        // row while the book is still loading.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity activity = settings();
        assertEquals("设备ID: " + DeviceIdentifiers.getAndroidId(), activity.binding.useDevice.getText().toString());
        assertEquals("版本号：1.2.1-debug", activity.binding.version.getText().toString());

        Intent privacy = click(activity, activity.binding.settingsPrivacy);
        assertEquals("http://api.company.example/app/agree/PrivacyPolicy.html", privacy.getStringExtra("url"));
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://api.company.example/app/agree/UseAgreement.html",
                click(activity, activity.binding.settingsTerms).getStringExtra("url"));
        assertEquals(FeedbackActivity.class.getName(),
                click(activity, activity.binding.settingsFeedback).getComponent().getClassName());
        Intent sub = click(activity, activity.binding.settingsSub);
        assertEquals(PurchaseActivity.class.getName(), sub.getComponent().getClassName());
        // The subscription row opens PurchaseActivity with mode 9.
        assertEquals(9, sub.getIntExtra("mode", 0));

        // the web page is only recorded, never fetched, and its page end ends the loading
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        // The shadow records the URL handed to loadUrl.
        assertEquals(privacy.getStringExtra("url"), shadowOf(web.binding.web).getLastLoadedUrl());
        assertTrue(web.loadingDialog.isShowing());
        // Calling the client's onPageFinished by hand delivers the page end that dismisses the
        // loading dialog.
        shadowOf(web.binding.web).getWebViewClient().onPageFinished(web.binding.web, privacy.getStringExtra("url"));
        assertFalse(web.loadingDialog.isShowing());
    }

    @Test
    public void bookRowWaitsForTheBookThenSharesAPage() {
        // the book's load is under way but has not ended
        DiaryBookStore.instance.started = true;
        SettingsActivity activity = settings();
        // With started set but run() not yet called, the tap shows the loading dialog and starts
        // nothing.
        assertNull(click(activity, activity.binding.settingsBook));
        assertTrue(activity.loadingDialog.isShowing());
        // run() finishes the load on the test thread. Idling the main looper then delivers what it
        // posted, which opens the book at position 0 and dismisses the loading dialog.
        DiaryBookStore.instance.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("position", -1));
        assertFalse(activity.loadingDialog.isShowing());

        DiaryBookEditorActivity book = Robolectric.buildActivity(DiaryBookEditorActivity.class, open).setup().get();
        // The first fragment is the page whose message is typed and shared.
        DiaryBookContentFragment page = (DiaryBookContentFragment) book.getSupportFragmentManager().getFragments().get(0);
        page.binding.input.rootView.message.setText("晴，去了海边");
        // The share tap shows sharedLayout. Once the main looper runs, the layout holds the typed
        // message and is INVISIBLE, and the started intent wraps the send intent in EXTRA_INTENT.
        book.binding.shared.performClick();
        assertEquals(View.VISIBLE, book.binding.sharedLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴，去了海边", book.binding.sharedLayout.binding.message.getText().toString());
        assertEquals(View.INVISIBLE, book.binding.sharedLayout.getVisibility());
        Intent share = shadowOf(book).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is a content URI from the app's file provider for diary_book.png in the cache
        // root.
        assertEquals("content://com.jallero.cam.ry.fileProvider/cache/diary_book.png",
                sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void testAccountIsCheckedAfterFiveQuickTaps() {
        AppConfig config = new AppConfig();
        config.testUseAccount = "20240101";
        // Putting an AppConfig with testUseAccount set on the shared manager gives the dialog an
        // account to compare against.
        LaunchDialogLoader.instance.dataProcessor.subscribeManager.appContent = config;
        SettingsActivity activity = settings();
        // The clock moves on before the taps, and the five taps then happen at one instant with no
        // time between them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // Four taps open no dialog; the fifth does.
        for (int i = 0; i < 4; i++) {
            activity.binding.use.performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        activity.binding.use.performClick();
        TestAccountDialog dialog = (TestAccountDialog) ShadowDialog.getLatestDialog();

        dialog.binding.input.setText("20240102");
        // A wrong account shows the error toast, leaves the camera off and keeps the dialog open.
        dialog.binding.ok.performClick();
        assertEquals("账号错误，请重新测试", ShadowToast.getTextOfLatestToast());
        assertFalse(CameraManager.instance.isEnabled());
        assertTrue(dialog.isShowing());

        // Surrounding spaces are accepted: the padded input matches, and the account shown and
        // stored afterwards is the trimmed value.
        dialog.binding.input.setText(" 20240101 ");
        dialog.binding.ok.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sub_success), ShadowToast.getTextOfLatestToast());
        assertTrue(CameraManager.instance.isEnabled());
        assertEquals("20240101", activity.binding.useAccount.getText().toString());
        // getTestAccount, keyed by the device id, returns the account the dialog saved.
        assertEquals("20240101", SettingsActivity.getTestAccount(DeviceIdentifiers.getAndroidId()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackSendsOnlyAValidForm() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.binding.input.setText("保存后相册里找不到图片");
        // Send is shown only with non-empty text and an 11-digit phone: 10 digits keeps it hidden,
        // 11 shows it, and clearing the text hides it again.
        assertEquals(View.GONE, activity.binding.send.getVisibility());
        activity.binding.phone.setText("1380000000");
        assertEquals(View.GONE, activity.binding.send.getVisibility());
        activity.binding.phone.setText("13800000000");
        assertEquals(View.VISIBLE, activity.binding.send.getVisibility());
        activity.binding.input.setText("");
        assertEquals(View.GONE, activity.binding.send.getVisibility());

        activity.binding.input.setText("保存后相册里找不到图片");
        activity.binding.send.performClick();
        // A valid send shows the thanks toast and finishes the activity.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * The fixed 360x640dp xhdpi screen gives the visible-frame check below a known window size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void refundRequestReachesTheServerAndMarksTheRecord() throws Exception {
        // a payer: bought through the payment code, which keeps the order's record
        StandInServer.start();
        // This test alone starts the server and sets a paid, signed user. Because the pay status
        // is "9000", After reverts both.
        StandInServer.setUser(DeviceIdentifiers.getAndroidId(), "user_status", "effective", "sign_status", "sign");
        PayTask.resultStatus = "9000";
        // openEditor on a bare Activity with "vip_week_cancel" runs a purchase whose listener
        // callbacks are ignored. The wait below ends once CameraManager is enabled and
        // OpeningRecordStore holds a saved record.
        CameraManager.instance.openEditor(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                "vip_week_cancel", new BillingBase.BillingListener() {
                    @Override
                    public void onProductLoaded(ProductInfo product) {
                    }

                    @Override
                    public void onInitFailed() {
                    }

                    @Override
                    public void onInitSuccess() {
                    }
                });
        StandInServer.await(() -> CameraManager.instance.isEnabled() && !OpeningRecordStore.load().isEmpty());

        SettingsActivity activity = settings();
        Intent records = click(activity, activity.binding.settingsCancelSub);
        OpeningRecordActivity list = Robolectric.buildActivity(OpeningRecordActivity.class, records).setup().get();
        // The records load asynchronously, so the test waits until the list is set and the loading
        // dialog is gone.
        StandInServer.await(() -> list.records != null && !list.loadingDialog.isShowing());
        OpeningRecord record = list.records.get(0);
        AdapterOpeningRecordItemBinding row = (AdapterOpeningRecordItemBinding) row(list.binding.recycle);
        assertEquals(record.order.getNumber(), row.orderNum.getText().toString());
        // The row's button stores its record in the static currentRecord and starts the refund
        // form.
        row.btn.performClick();
        assertEquals(record, OpeningRecordActivity.currentRecord);

        Intent form = shadowOf(list).getNextStartedActivity();
        OrderRequestRefundActivity refund = Robolectric.buildActivity(OrderRequestRefundActivity.class, form).setup().get();
        ActivityOrderRequestRefundBinding binding = refund.binding;
        LayoutOrderRequestRefundBinding fields = binding.layout;
        // The form shows the order's refund amount.
        assertEquals(record.order.getRefundAmount(), fields.orderPrice.getText().toString());
        fields.phoneInput.setText("13800000000");
        fields.nikeNameInput.setText("Amy");
        // With phone and name filled but no cause chosen, submit has no listener. It gains one
        // only through the cause pick below.
        assertFalse(fields.submitButton.hasOnClickListeners());
        // the cause comes from the list, which closes on the pick
        fields.causeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.caseLayoutBackground.getVisibility());
        ((AdapterListOrderRequestRefundBinding) row(binding.caseLayout.binding.recycle)).rootView.performClick();
        assertEquals("误操作购买", fields.causeInput.getText().toString());
        assertEquals(View.GONE, binding.caseLayoutBackground.getVisibility());

        // submit lies within the window, where a user can reach it
        Rect frame = new Rect();
        refund.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int[] at = new int[2];
        fields.submitButton.getLocationOnScreen(at);
        // The button's bottom edge on screen must sit at or above the bottom of the visible frame.
        assertTrue(fields.submitButton.isShown() && at[1] + fields.submitButton.getHeight() <= frame.bottom);
        fields.submitButton.performClick();
        StandInServer.await(refund::isFinishing);
        // The server's "refund" records hold the requests it received, and the order number inside
        // them shows the form reached it.
        assertTrue(StandInServer.records("refund").toString().contains(record.order.getNumber()));
        // The still-open list shows the record's new state, and the saved status may only become
        // requested after the form finishes, hence the wait.
        assertEquals("退款审核中", ((AdapterOpeningRecordItemBinding) row(list.binding.recycle)).btnTxt.getText().toString());
        StandInServer.await(() -> OpeningRecordStore.load().get(0).status == OpeningRecord.Status.requested);
    }

    static ViewBinding row(RecyclerView recycle) {
        // Measuring and laying out in a 1080x1920 frame binds position 0, whose holder is cast to
        // BindingAdapter.Holder to reach its binding.
        recycle.measure(0, 0);
        recycle.layout(0, 0, 1080, 1920);
        return ((BindingAdapter.Holder) recycle.findViewHolderForAdapterPosition(0)).binding;
    }
}
