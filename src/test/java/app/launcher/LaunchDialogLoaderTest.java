package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.SubscribeManager;
import app.camera.state.CameraManager;
import app.settings.PrivacyAgreementInfo;
import stubserver.StandInServer;

/**
 * The launch configuration fetched from the server reaches every parser and the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchDialogLoaderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void configFeedsStylesSettingsAdsAndAgreement() throws Exception {
        LaunchDialogLoader loader = new LaunchDialogLoader();
        List<PrivacyAgreementInfo> agreements = new ArrayList<>();
        loader.dialogController = agreements::add;

        loader.start();
        StandInServer.await(() -> !agreements.isEmpty());
        SubscribeManager sub = loader.dataProcessor.subscribeManager;
        assertTrue(Arrays.asList("pln_1", "pln_2", "pln_3", "pln_none").contains(sub.selectedStyle.name));
        assertTrue(sub.getAppContent().showFaceFunction);
        assertEquals("cartoon_1", sub.getHomeGuard().cartoonId);
        assertTrue(loader.dataProcessor.openAd.adConfig.enabled);
        // No test account in the config: the purchase check stays in force.
        assertFalse(CameraManager.instance.isEnabled());
        assertTrue(agreements.get(0).firstTips.contains("《隐私政策》"));

        // Without a configuration the agreement still comes, with the texts of the resources.
        loader.onError(new IOException("offline"));
        StandInServer.await(() -> agreements.size() == 2);
        assertTrue(agreements.get(1).isShowDialog);
    }
}
