package app.launcher;

import ads.AppOpenAdManager;
import ads.ConfigParser;
import ads.SubscribeManager;
import analytics.EventBuilder;
import app.ads.BuildConfig;
import app.media.ApiRequest;
import app.settings.PrivacyAgreementInfo;
import lifecycle.AppContext;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start-up loader: fetches the launch configuration, hands it to the parsers of dataProcessor and
 * its privacy texts to the agreement controller that SplashActivity parks here while the user has
 * not agreed yet (AgreementDialogController, which shows the agreement dialog with them).
 */
public final class LaunchDialogLoader extends ApiRequest {
    public static LaunchDialogLoader instance = new LaunchDialogLoader();

    public long startTime;
    public Consumer<PrivacyAgreementInfo> dialogController;
    public final DataProcessor dataProcessor = new DataProcessor();

    public LaunchDialogLoader() {
        super("/data/launch/config.json", "launch");
    }

    public void start() {
        execute();
    }

    @Override
    public void onSuccess(byte[] result) {
        JSONObject config;
        try {
            config = new JSONObject(new String(result));
        } catch (JSONException e) {
            onError(e);
            return;
        }
        dataProcessor.onConfigReceived(config);
        // Whole seconds since SplashActivity started the request.
        EventBuilder event = new EventBuilder(4);
        event.setDebug(BuildConfig.DEBUG ? "1" : "0");
        event.setDuration("" + (System.currentTimeMillis() - startTime) / 1000);
        event.send();
        showAgreement(new PrivacyAgreementInfo(config));
    }

    /**
     * Without a configuration the agreement is shown with the texts from the resources.
     */
    @Override
    public void onError(Exception e) {
        showAgreement(new PrivacyAgreementInfo());
    }

    private void showAgreement(PrivacyAgreementInfo info) {
        AppContext.runOnMain(() -> {
            if (dialogController != null) {
                dialogController.accept(info);
            }
        });
    }

    /**
     * Holds what the launch configuration feeds: the subscription styles and app settings
     * (subscribeManager) and the open ad with the ad config (openAd).
     */
    public static final class DataProcessor implements ConfigParser {
        public final SubscribeManager subscribeManager = new SubscribeManager();
        public final AppOpenAdManager openAd = new AppOpenAdManager();
        public final List<ConfigParser> parsers = Arrays.asList(subscribeManager, openAd);

        @Override
        public void onConfigReceived(JSONObject config) {
            for (ConfigParser parser : parsers) {
                parser.onConfigReceived(config);
            }
        }
    }
}
