/*
 * Exercises EditorActivity on a drawn photo, with home data from StandInServer's test.json and
 * effect files downloaded from it. open loads that data into HomeDataSource, hands the photo over
 * through AdUtils.pickedPhoto and builds the activity. tap clicks an entry through the bottom
 * content adapter, and shown reads the bitmap on display. The tests cover a free effect
 * downloading and applying, the messages for a faceless photo and a broken model file, the VIP
 * mask, saving, download listeners and the progress bar. reset clears the static picked photo, VIP
 * flag and download listeners so each test starts clean.
 */
package com.torvifen.cam.ry.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.widget.ContentItemProgressBar;
import com.torvifen.cam.ry.editor.widget.ContentItemView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.dialog.ExitConfirmDialog;
import app.home.HomeDataSource;
import editor.EditorItemModel;
import manager.DownloadManager;
import stubserver.StandInServer;

/**
 * The photo editor with the stand-in server's home data and effect files: apply, no face and
 * error, the VIP mask, saving and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void reset() {
        AdUtils.pickedPhoto = null;
        CameraManager.instance.enabled = false;
        DownloadManager.INSTANCE.listeners.clear();
    }

    /** A plain background with a skin-toned oval holding two dark eyes. */
    static Bitmap facePhoto() {
        // The 200 by 260 size is checked again after saving, where the gallery image must keep it.
        Bitmap photo = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(90, 130, 170));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(224, 172, 144));
        // The oval spans x 50 to 150 and y 60 to 200, so (100, 50) sits just above it and (5, 5)
        // lies in the plain background corner, the two pixels the first test compares.
        canvas.drawOval(50, 60, 150, 200, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        // Two dark eyes at (80, 115) and (120, 115) inside the oval; the tests need this photo
        // taken as a face, while the all-white one is not.
        canvas.drawCircle(80, 115, 8, paint);
        canvas.drawCircle(120, 115, 8, paint);
        return photo;
    }

    /** The editor opened on the photo, as EditorLauncher opens it. */
    static ActivityController<EditorActivity> open(Bitmap photo) throws Exception {
        HomeDataSource.instance.onSuccess(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/home/test.json")));
        AdUtils.pickedPhoto = photo;
        // setup runs the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(EditorActivity.class).setup();
    }

    static ActivityEditorBinding tap(EditorActivity editor, String id) {
        ActivityEditorBinding binding = (ActivityEditorBinding) editor.binding;
        // The click goes straight to the adapter's onItemClick with the model, so the entry need
        // not be on screen.
        binding.bottomLayout.contentAdapter.onItemClick(HomeDataSource.instance.findEntry(id));
        return binding;
    }

    static Bitmap shown(ActivityEditorBinding binding) {
        return ((BitmapDrawable) binding.editorDisplay.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void freeEffectDownloadsAndAppliesOnTheFaceThenExitAsksFirst() throws Exception {
        EditorActivity editor = open(facePhoto()).get();
        ActivityEditorBinding binding = tap(editor, "template_1");
        EditorItemModel item = HomeDataSource.instance.findEntry("template_1");
        // Tapping a free entry starts its download straight away, while the VIP entry in the mask
        // test does not.
        assertTrue(item.downloading);
        StandInServer.await(() -> binding.editorDisplay.appliedItem == item);
        // Runs the main-looper work posted with the apply, so the selection and the shown bitmap
        // are current before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(item.getFilePath()).exists());
        assertEquals(100, item.progress);
        assertEquals(binding.bottomLayout.contentAdapter.indexOf(item), binding.bottomLayout.contentAdapter.selectedPosition);
        // The template's ring lies around the face; the background's corner is untouched.
        Bitmap result = shown(binding);
        assertSame(binding.editorDisplay.binding.templateDisplay, binding.editorDisplay.imageView);
        // The ring drawn around the face changes the pixel just above the oval, while the (5, 5)
        // corner must still equal the source photo.
        assertNotEquals(editor.sourceBitmap.getPixel(100, 50), result.getPixel(100, 50));
        assertEquals(editor.sourceBitmap.getPixel(5, 5), result.getPixel(5, 5));

        binding.close.performClick();
        ExitConfirmDialog dialog = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        assertFalse(editor.isFinishing());
        // second confirms leaving the dialog; until it is clicked the editor is not finishing.
        dialog.binding.second.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void photoWithoutFaceOrBrokenEffectFileGivesItsMessage() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        EditorActivity editor = open(blank).get();
        ActivityEditorBinding binding = tap(editor, "old_1");
        // The apply result comes later, so the test waits for its toast; no entry is applied.
        StandInServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.apply_not_face), ShadowToast.getTextOfLatestToast());
        assertNull(binding.editorDisplay.appliedItem);

        ShadowToast.reset();
        editor = open(facePhoto()).get();
        File model = new File(HomeDataSource.instance.findEntry("cartoon_1").getFilePath());
        model.getParentFile().mkdirs();
        // Writes text where the cartoon_1 model file belongs, so applying it reads a file that is
        // not a model and ends in apply_error.
        Files.write(model.toPath(), "not a model".getBytes());
        binding = tap(editor, "cartoon_1");
        StandInServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.apply_error), ShadowToast.getTextOfLatestToast());
        assertNull(binding.editorDisplay.appliedItem);
    }

    @Test
    public void vipEffectIsMaskedUntilTheUserIsVip() throws Exception {
        ActivityController<EditorActivity> controller = open(facePhoto());
        ActivityEditorBinding binding = tap(controller.get(), "template_2");
        EditorItemModel item = HomeDataSource.instance.findEntry("template_2");
        assertEquals(View.VISIBLE, binding.vipMaskLayout.getVisibility());
        assertSame(item, binding.vipMaskLayout.getModel());
        // A masked VIP entry does not start downloading while the user is not VIP.
        assertFalse(item.downloading);

        CameraManager.instance.enabled = true;
        // After the flag is set, a pause and resume is what hides the mask and lets the masked
        // entry apply.
        controller.pause().resume();
        assertEquals(View.GONE, binding.vipMaskLayout.getVisibility());
        StandInServer.await(() -> binding.editorDisplay.appliedItem == item);
    }

    @Test
    public void saveWritesThePhotoToTheGallery() throws Exception {
        EditorActivity editor = open(facePhoto()).get();
        ((ActivityEditorBinding) editor.binding).save.performClick();
        StandInServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(editor.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver is the saved photo, stored as JPEG.
        assertEquals("image/jpeg", shadowOf(editor.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.MIME_TYPE));
        // The gallery's first image (Robolectric's media provider numbers from 1), read back.
        Bitmap image;
        try (InputStream saved = editor.getContentResolver().openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"))) {
            image = BitmapFactory.decodeStream(saved);
        }
        assertEquals(200, image.getWidth());
        assertEquals(260, image.getHeight());
    }

    @Test
    public void itemViewsHearDownloadsOnlyWhileOnScreen() throws Exception {
        open(facePhoto());
        // Takes the first ContentItemView that registered as a download listener while the
        // editor's list was on screen.
        ContentItemView item = (ContentItemView) DownloadManager.INSTANCE.listeners.stream().filter(ContentItemView.class::isInstance).findFirst().get();
        ((ViewGroup) item.getParent()).removeView(item);
        // Detaching the view from its parent must remove it from DownloadManager's listeners, so
        // an item off screen gets no more progress.
        assertFalse(DownloadManager.INSTANCE.listeners.contains(item));
    }

    @Test
    public void progressBarFollowsEveryUpdate() throws Exception {
        ContentItemProgressBar bar = new ContentItemProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.setProgress(30);
        // Lets 300 ms of main-looper time pass after each update; the bar must end at the last
        // value set, 60, not stop at an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        bar.setProgress(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(60, bar.progress);
    }
}
