/*
 * Runs one of several unrelated UI and purchase actions, chosen by an integer type, against a
 * target object with a payload. Each branch casts both target and payload to the types it expects,
 * so a caller must pair them to match the type. Some branches finish their work in place, and
 * others hand a follow-up task to AppContext.post. Any type outside 0 to 6 falls to the countdown
 * branch.
 */
package app.ui.helpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvifen.cam.ry.book.widget.DiaryBookSharedLayout;
import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.widget.BitmapProvider;
import com.torvifen.cam.ry.editor.widget.EditorBottomLayout;
import com.torvifen.cam.ry.editor.widget.EditorDisplayView;
import com.torvifen.cam.ry.settings.OpeningRecordActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;
import com.torvifen.cam.ry.swap.SplashSwapComposeActivity;
import com.torvifen.cam.ry.swap.VideoFaceSwapDetailActivity;

import app.ads.AdUtils;
import items.SelectedTemplate;
import billing.PurchaseRequest;
import countdown.Countdown;
import editor.EditorItemModel;
import face.FaceDetector;
import lifecycle.AppContext;
import purchase.PurchaseListener;
import purchase.PurchaseListenerBase;
import purchase.TradeRequest;
import tasks.ToastRunnable;
import tracking.DeviceIdentifiers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Only values 0 to 6 have their own cases, and every other value
     * reaches the default.
     */
    public final int type;
    /**
     * Cast in run() to the receiver the chosen branch expects, so a wrong pairing throws
     * ClassCastException there.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Draw the view into a bitmap and hand it over on a posted task.

                DiaryBookSharedLayout shared = (DiaryBookSharedLayout) target;
                DiaryBookSharedLayout.Callback callback = (DiaryBookSharedLayout.Callback) payload;

                View snapshot = shared.binding.rootLayout;
                // The bitmap takes the root layout's current size, so the layout must already be
                // measured; a zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                snapshot.draw(canvas);

                // The view is drawn here, and hiding it and delivering the bitmap are deferred to
                // SnapshotShowRunnable, so the capture happens before the layout becomes
                // invisible.
                AppContext.post(new SnapshotShowRunnable(shared, callback, bitmap));
                return;
            }

            case 1: {
                ActivityEditorBinding binding = (ActivityEditorBinding) target;
                SelectedTemplate bannerAd = (SelectedTemplate) payload;

                EditorBottomLayout bottomLayout = binding.bottomLayout;
                EditorItemModel model = bannerAd.item;

                // A template with no item leaves the bottom list untouched.
                if (model == null) {
                    return;
                }

                try {
                    // indexOf returns -1 for an item the adapter does not hold, and then nothing
                    // is scrolled or selected. Any exception from the list is printed and dropped.
                    final int position = bottomLayout.contentAdapter.indexOf(model);
                    if (position != -1) {
                        bottomLayout.contentView.smoothScrollToPosition(position);
                        bottomLayout.contentAdapter.select(model);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }

            case 2: {
                EditorDisplayView displayView = (EditorDisplayView) target;
                BitmapProvider provider = (BitmapProvider) payload;

                final Bitmap resource = provider.get();
                displayView.imageView.setBitmap(resource);
                return;
            }

            case 3: {
                PurchaseListener listener = (PurchaseListener) target;
                PurchaseListenerBase.PurchaseResult result = (PurchaseListenerBase.PurchaseResult) payload;
                // Success needs all three conditions. A null detail short-circuits the check
                // before resultCode is read.
                boolean success = result.status == 1 && result.detail != null && "10000".equals(result.detail.resultCode);
                if (success) {
                    TradeRequest queryRequest = new TradeRequest(listener, result);
                    TradeRequest context = queryRequest;
                    String data = result.detail.tradeNo;
                    // The trade number is sent together with the app id and device id as one JSON
                    // body. A JSONException raised while building it goes to the request's onError
                    // instead of being thrown.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("app_id", "YOUR_APP_ID");
                        object.put("device_id", DeviceIdentifiers.getAndroidId());
                        object.put("trade_no", data);

                        context.postJson(object);
                    } catch (JSONException ex) {
                        context.onError(ex);
                    }
                } else {
                    PurchaseRequest request = (PurchaseRequest) listener.request;
                    final int status = result.status;
                    // On failure, only status 5 reports onInitFailed, and every other status
                    // reaches onInitSuccess.
                    switch (status) {
                        case 5:
                            request.listener.onInitFailed();
                            break;

                        default:
                            android.support.v4.media.c.e(status);
                            request.listener.onInitSuccess();
                    }
                }

                // Logged for both outcomes.
                AdUtils.logDebug("CAM-purchase", result.toString());
                return;
            }

            case 4: {
                List result = (List) payload;

                OpeningRecordActivity activity = (OpeningRecordActivity) target;
                // The list replaces the old records wholesale, so the adapter is told that the
                // whole data set changed before the view refreshes.
                activity.records = result;
                activity.binding.recycle.getAdapter().notifyDataSetChanged();
                activity.refreshView();
                return;
            }

            case 5: {
                SplashSwapActivity activity = (SplashSwapActivity) target;
                Bitmap photo = (Bitmap) payload;

                // The photo travels through the static AdUtils.swapPhoto field, not the intent,
                // which carries only the is_from_splash flag. The splash activity then finishes,
                // so it leaves the back stack.
                activity.excludeSplashBitmap();
                AdUtils.swapPhoto = photo;
                activity.startActivity(new Intent(activity, SplashSwapComposeActivity.class).putExtra("is_from_splash", true));
                activity.finish();
                return;

            }

            case 6: {
                VideoFaceSwapDetailActivity activity = (VideoFaceSwapDetailActivity) target;
                Bitmap cropped = (Bitmap) payload;

                // Check that exactly one face is detected.
                final List<?> faces = FaceDetector.instance.getDetector().detect(cropped, 2);
                // Null, empty and multi-face results all post UiStepRunnable with 7. A single face
                // posts ToastRunnable with the cropped bitmap and 3.
                AppContext.post(faces == null || faces.isEmpty() || faces.size() > 1 ? new tasks.UiStepRunnable(activity, 7) : new ToastRunnable(activity, cropped, 3));
                return;
            }

            default: {
                // Every unmatched type lands here.
                Countdown countdown = (Countdown) target;
                countdown.message = (String) payload;

                // Ensure there's only one timer.
                countdown.timer.cancel();
                countdown.timer = countdown.createTimer(3);
                countdown.timer.start();
            }
        }
    }
}
