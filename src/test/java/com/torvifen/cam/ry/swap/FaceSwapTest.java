/*
 * Runs the video face swap end to end under Robolectric with native graphics, so the drawn bitmaps
 * have real pixels. pickFor loads the home data, opens a template's detail list, taps its button
 * and answers the gallery picker through pick, using a bitmap from photo. The picked photo is then
 * checked, composed on the server, and saved and shared from the result screen. The splash
 * variants compose for the purchase screen instead. Screens hand state to each other through
 * static AdUtils fields and CameraManager's VIP switch, which reset clears after each test.
 */
package com.torvifen.cam.ry.swap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.swap.widget.VideoSwapListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import app.LibraryState;
import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.home.HomeDataSource;
import app.launcher.LaunchDialogLoader;
import app.media.PreferenceStore;
import app.video.view.VideoTextureView;
import items.VideoSwapItem;
import stubserver.StandInServer;
import swap.SplashSwapPhotoTipsDialog;
import swap.VideoSwapTipsDialog;
import swapcore.ComposeTask;

/**
 * Face swap from the video tab (a template's photo checked for one face, composed on the stand-in
 * server, shown, saved to the gallery and shared) and from the splash (composed for the purchase
 * screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceSwapTest {
    /**
     * Bytes of the swap_1 template video. The video-tab compose test expects its result to match
     * them byte for byte, and the result screen test saves them.
     */
    static final byte[] TEMPLATE_VIDEO = read("stubs/server/data/ai-qm-cam/files/videos/swap_1.mp4");

    @Before
    public void server() throws Exception {
        StandInServer.start();
        // Clears LibraryState's FileProvider roots so none carry over from an earlier test. The
        // share check relies on getting a content URI.
        LibraryState.clearFileProviderRoots();
    }

    @After
    public void reset() {
        CameraManager.instance.enabled = false;
        // These AdUtils fields are static hand-offs between screens, so they are nulled for the
        // next test.
        AdUtils.swapPhoto = null;
        AdUtils.selectedSwapItem = null;
        AdUtils.composedVideoPath = null;
    }

    @Test
    public void oneFacePhotoIsComposedAndShown() throws Exception {
        // A VIP user: the detail screen goes straight to compose once the photo passes the face
        // check.
        CameraManager.instance.enabled = true;
        VideoFaceSwapDetailActivity detail = pickFor("swap_1", photo(true)).get();
        // The check finishes asynchronously, so the looper is spun until the detail screen has
        // started something.
        StandInServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent compose = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoFaceSwapComposeActivity.class.getName(), compose.getComponent().getClassName());
        // The chosen template reaches compose through AdUtils.selectedSwapItem.
        assertEquals("swap_1", AdUtils.selectedSwapItem.id);

        VideoFaceSwapComposeActivity composing = Robolectric.buildActivity(VideoFaceSwapComposeActivity.class, compose).setup().get();
        // videoPath is set once the server's answer has arrived. The 30 s idle then lets the
        // progress reach 100 and the result screen start.
        StandInServer.await(() -> composing.swapController.videoPath != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent result = shadowOf(composing).getNextStartedActivity();
        assertEquals(VideoFaceSwapResultActivity.class.getName(), result.getComponent().getClassName());
        // For swap_1, the result video's bytes equal the template's.
        assertArrayEquals(TEMPLATE_VIDEO, read(result.getStringExtra("video_path")));
        assertEquals(100, composing.binding.progressBar.getProgress());
        assertTrue(composing.isFinishing());
    }

    @Test
    public void nonVipGoesToPurchaseFirstAndComposesOnceVip() throws Exception {
        ActivityController<VideoFaceSwapDetailActivity> controller = pickFor("swap_1", photo(true));
        VideoFaceSwapDetailActivity detail = controller.get();
        StandInServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Without VIP, purchase opens first and the checked photo is held.
        assertEquals(PurchaseActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Bought on the purchase screen: back on the list, the held photo goes to compose.
        CameraManager.instance.enabled = true;
        // pause and resume stand for coming back from purchase. With VIP now on, resuming sends
        // the held photo to compose.
        controller.pause().resume();
        assertEquals(VideoFaceSwapComposeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Back from compose, the photo is not composed again.
        controller.pause().resume();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void videoViewLetsGoOfItsPlayerWhenItsSurfaceGoes() {
        // Players that throw where a device's would.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Built from code with a null AttributeSet, so no layout is needed.
        VideoTextureView view = new VideoTextureView(RuntimeEnvironment.getApplication(), null);
        TextureView.SurfaceTextureListener surface = view.getSurfaceTextureListener();
        surface.onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 300);
        view.setVideoPath("stubs/server/data/ai-qm-cam/files/videos/swap_1.mp4");
        // view.texture is the SurfaceTexture the view was last given, so the destroy call passes
        // the very one it holds.
        surface.onSurfaceTextureDestroyed(view.texture);
        // Shown again and taken off again with no new path.
        surface.onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 300);
        surface.onSurfaceTextureDestroyed(view.texture);
        // A null mediaPlayer at the end means the first showing's player was let go when its
        // surface was destroyed, and none was made on the second showing.
        assertEquals(null, view.mediaPlayer);
    }

    @Test
    public void composeBackAsksThenLeavesAndStops() {
        AdUtils.swapPhoto = photo(true);
        // The template is built from a JSON object holding only id and video_url, with an empty
        // URL.
        AdUtils.selectedSwapItem = new VideoSwapItem(new JSONObject(Map.of("id", "swap_1", "video_url", "")));
        ActivityController<VideoFaceSwapComposeActivity> controller = Robolectric.buildActivity(VideoFaceSwapComposeActivity.class).setup();
        // The task is kept before leaving, because the check after destroy reads it.
        ComposeTask task = controller.get().swapController;
        controller.get().binding.back.performClick();
        // R.id.second on the confirm dialog is the leave button.
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        assertTrue(controller.get().isFinishing());
        // The activity is taken through to destroy before the check. By then the task has stopped
        // and both hand-offs are cleared.
        controller.pause().stop().destroy();
        assertTrue(!task.running && AdUtils.swapPhoto == null && AdUtils.selectedSwapItem == null);
    }

    @Test
    public void noFacePhotoShowsTipsThenPicksAgain() throws Exception {
        // photo(false) draws no face, so the check fails.
        VideoFaceSwapDetailActivity detail = pickFor("swap_2", photo(false)).get();
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof VideoSwapTipsDialog);
        // Tips appear instead of compose, and the photo is not kept.
        assertEquals(null, AdUtils.swapPhoto);

        ((VideoSwapTipsDialog) ShadowDialog.getLatestDialog()).binding.first.performClick();
        // The dialog's first button reopens the gallery picker.
        assertEquals(Intent.ACTION_PICK, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void resultIsSavedToTheGalleryAndShared() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "swap_result.mp4");
        // The video is written into the app's cache dir, and the result screen reads it from there
        // by path.
        Files.write(video.toPath(), TEMPLATE_VIDEO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFaceSwapResultActivity.class)
                .putExtra("video_path", video.getPath());
        VideoFaceSwapResultActivity activity = Robolectric.buildActivity(VideoFaceSwapResultActivity.class, intent).setup().get();
        activity.binding.download.performClick();
        // The save is not immediate, so the test waits for its toast.
        StandInServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The gallery's first video (Robolectric's media provider numbers from 1), read back.
        try (InputStream gallery = activity.getContentResolver().openInputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"))) {
            assertArrayEquals(TEMPLATE_VIDEO, gallery.readAllBytes());
        }
        // The first insert into the content resolver is the gallery row, with MIME type video/mp4.
        assertEquals("video/mp4", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        activity.binding.shared.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real intent under EXTRA_INTENT, and that intent shares a content
        // URI rather than a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ContentResolver.SCHEME_CONTENT, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void splashPhotoIsComposedOnTheServiceForThePurchaseScreen() throws Exception {
        // The style saved on an earlier start, pln_3, composes on the service.
        new PreferenceStore("core_sb_tsk").saveNow("st_name", "pln_3");
        // A fresh loader is given the full launch config.
        LaunchDialogLoader.instance = new LaunchDialogLoader();
        LaunchDialogLoader.instance.dataProcessor.onConfigReceived(new JSONObject(new String(read("stubs/server/data/ai-qm-cam/data/launch/config.json"))));
        SplashSwapActivity splash = Robolectric.buildActivity(SplashSwapActivity.class).setup().get();
        // The next button opens a photo-tips dialog, and that dialog's first button opens the
        // gallery.
        splash.binding.next.binding.rootLayout.performClick();
        ((SplashSwapPhotoTipsDialog) ShadowDialog.getLatestDialog()).binding.first.performClick();
        pick(splash, photo(true));
        // The splash finishes after the pick and has by then started compose with is_from_splash
        // set.
        StandInServer.await(splash::isFinishing);
        Intent compose = shadowOf(splash).getNextStartedActivity();
        assertTrue(compose.getBooleanExtra("is_from_splash", false));

        SplashSwapComposeActivity composing = Robolectric.buildActivity(SplashSwapComposeActivity.class, compose).setup().get();
        StandInServer.await(() -> composing.swapController.videoPath != null);
        // After compose, the splash path goes to purchase instead of a result screen. It keeps the
        // composed video's path in AdUtils and drops the photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(composing).getNextStartedActivity().getComponent().getClassName());
        // On this path the server's video is time_swap_mix1.mp4, not the template.
        assertArrayEquals(read("stubs/server/data/ai-qm-cam/files/videos/time_swap_mix1.mp4"), read(AdUtils.composedVideoPath));
        assertEquals(null, AdUtils.swapPhoto);
    }

    @Test
    public void splashWithoutServiceWaitsThenKeepsThePhotoForPurchase() {
        // A fresh loader with no config.
        LaunchDialogLoader.instance = new LaunchDialogLoader();
        AdUtils.swapPhoto = photo(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashSwapComposeActivity.class).putExtra("is_from_splash", true);
        SplashSwapComposeActivity composing = Robolectric.buildActivity(SplashSwapComposeActivity.class, intent).setup().get();
        // At 4 s nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(composing).getNextStartedActivity());
        // By 6 s the screen has stopped waiting and gone to purchase, with the photo still kept in
        // AdUtils for that screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(composing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdUtils.swapPhoto != null && composing.isFinishing());
    }

    /** The template list at the template, its button tapped and the photo picked from the gallery. */
    static ActivityController<VideoFaceSwapDetailActivity> pickFor(String templateId, Bitmap photo) throws Exception {
        // The home test.json is handed to HomeDataSource as a fetched answer, so the detail list
        // has templates without a network call.
        HomeDataSource.instance.onSuccess(read("stubs/server/data/ai-qm-cam/data/home/test.json"));
        // model_id picks the template the list opens at, and tryBtn is then tapped on the item at
        // the current position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFaceSwapDetailActivity.class).putExtra("model_id", templateId);
        ActivityController<VideoFaceSwapDetailActivity> controller = Robolectric.buildActivity(VideoFaceSwapDetailActivity.class, intent).setup();
        VideoSwapListView list = controller.get().binding.recycle;
        list.itemAt(list.getCurrentPosition()).binding.tryBtn.performClick();
        pick(controller.get(), photo);
        return controller;
    }

    /** The gallery's answer to the picker the activity opened: the photo. */
    static void pick(Activity activity, Bitmap photo) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encoded as PNG, which ignores the quality argument and is lossless, so the activity
        // decodes exactly the drawn pixels.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI's last segment is the bitmap's hashCode, so two photos in one test get different
        // URIs.
        Uri picked = Uri.parse("content://media/external/images/media/" + photo.hashCode());
        // Each open gets a new stream over the same bytes, so the photo can be read more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // Takes the picker request off the for-result queue and checks that it is ACTION_PICK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The same start also sits in the plain started-activity queue. It is dropped there too,
        // so later getNextStartedActivity calls see only what the result leads to.
        shadowOf(activity).getNextStartedActivity();
        // Robolectric matches the result to the pick request and delivers the URI to
        // onActivityResult.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A plain background, with a face on it or not: a skin-toned oval with two dark eyes. */
    static Bitmap photo(boolean face) {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 120, 190));
        if (face) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(225, 175, 140));
            // The oval spans x 90 to 210 and y 60 to 230, which is 120 by 170 pixels centred on x
            // 150. The eyes sit at y 125, 25 pixels either side of that centre line.
            canvas.drawOval(90, 60, 210, 230, paint);
            paint.setColor(Color.rgb(30, 25, 25));
            canvas.drawCircle(125, 125, 9, paint);
            canvas.drawCircle(175, 125, 9, paint);
        }
        return bitmap;
    }

    static byte[] read(String path) {
        // Paths are relative to the working directory. A failure is rethrown unchecked, so read
        // can initialise TEMPLATE_VIDEO and be called inside lambdas.
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
