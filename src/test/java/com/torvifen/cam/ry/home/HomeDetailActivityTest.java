/*
 * Robolectric tests for HomeDetailActivity: each test loads the home JSON into HomeDataSource,
 * sets AdUtils.selectedTemplate to the entry found by id, builds the activity and taps album or
 * camera. pickPhoto answers the captured pick intent with a result, runs the main looper past the
 * gate's progress, and returns the activity started next. The tests then check that target and
 * AdUtils.pickedPhoto. The static AdUtils fields and the file provider roots persist from test to
 * test, so they are reset around each test.
 */
package com.torvifen.cam.ry.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import com.torvifen.cam.ry.editor.EditorActivity;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import app.LibraryState;
import app.ads.AdUtils;
import app.home.HomeDataSource;
import items.SelectedTemplate;

/**
 * A photo picked or taken on a template's page: the editor for a free template, the VIP gate and then the
 * purchase page for a VIP-only one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailActivityTest {

    @Before
    public void freshFileProviderRoots() {
        // Cleared before each test so that roots registered in an earlier test don't carry over.
        LibraryState.clearFileProviderRoots();
    }

    @After
    public void reset() {
        AdUtils.selectedTemplate = null;
        AdUtils.pickedPhoto = null;
    }

    /** The template's page, with a photo from the album or the camera; what it starts next. */
    static Intent pickPhoto(String templateId, boolean camera) throws Exception {
        HomeDataSource.instance.onSuccess(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/home/test.json")));
        // The permission is granted up front so the tap isn't held up by a permission request; the
        // last test covers the denied case separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdUtils.selectedTemplate = new SelectedTemplate();
        AdUtils.selectedTemplate.item = HomeDataSource.instance.findEntry(templateId);
        HomeDetailActivity activity = Robolectric.buildActivity(HomeDetailActivity.class).setup().get();
        File photo = new File("stubs/server/data/ai-qm-cam/files/images/hair_1.png");
        (camera ? activity.binding.camera : activity.binding.album).performClick();
        // The tap starts an activity for result, and its intent is captured so the result goes
        // back to that same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (camera) {
            // The camera app writes its photo to the file behind the URI the picker hands it.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
            Files.copy(photo.toPath(), new File(activity.getCacheDir(), "camera.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The result intent is empty, so the photo can only reach the activity through
            // camera.jpg in its cache dir.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        } else {
            // The album result carries the photo file's URI as its data.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
        }
        // The gate's progress runs 4.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeTemplateOpensEditorWithAlbumOrCameraPhoto() throws Exception {
        // One test runs album then camera. pickedPhoto is nulled on each pass so the width check
        // can't pass on the bitmap from the previous pass.
        for (boolean camera : new boolean[] {false, true}) {
            AdUtils.pickedPhoto = null;
            assertEquals(EditorActivity.class.getName(), pickPhoto("template_1", camera).getComponent().getClassName());
            // Matching the width decoded from the source file shows the photo handed over is the
            // one stored.
            assertEquals(BitmapFactory.decodeFile("stubs/server/data/ai-qm-cam/files/images/hair_1.png").getWidth(), AdUtils.pickedPhoto.getWidth());
        }
    }

    @Test
    public void vipTemplateGoesThroughGateToPurchase() throws Exception {
        Intent next = pickPhoto("template_2", false);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        // 0 is only getIntExtra's default, so a missing "mode" extra would fail this check.
        assertEquals(5, next.getIntExtra("mode", 0));
    }

    @Test
    public void deniedStoragePermissionBelowAndroid13OpensTheAlbumWithoutAskingAgain() throws Exception {
        HomeDataSource.instance.onSuccess(Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/home/test.json")));
        AdUtils.selectedTemplate = new SelectedTemplate();
        AdUtils.selectedTemplate.item = HomeDataSource.instance.findEntry("template_1");
        HomeDetailActivity activity = Robolectric.buildActivity(HomeDetailActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 32 so the activity takes its branch for below Android 13. It is put
        // back in finally because the static field would otherwise leak into later tests if the
        // click threw.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            activity.binding.album.performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // The denial is delivered by hand with the request's own code and permissions, and the
            // next started activity must still be the ACTION_PICK album.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
