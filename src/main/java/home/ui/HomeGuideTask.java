/*
 * Runs when the new-user guide is dismissed, turning the option the user picked into a default
 * template and then opening the main page. The picked view is compared with the three guide
 * options in the binding. The matching id from the home guard config is looked up in
 * HomeDataSource, and a found entry becomes the app-wide AdUtils.selectedTemplate before
 * goMainPage is posted.
 */
package home.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.home.EditorLauncher;

import items.SelectedTemplate;

import com.torvifen.cam.ry.databinding.ActivityHomeGuideBinding;
import com.torvifen.cam.ry.home.HomeGuideActivity;

import app.ads.AdUtils;
import app.home.HomeDataSource;
import app.launcher.LaunchDialogLoader;
import lifecycle.AppContext;

/**
 * 新手引导功能实现
 */
public final class HomeGuideTask extends EditorLauncher {

    public final HomeGuideActivity activity;
    public final ActivityHomeGuideBinding binding;

    /**
     * The host activity and 3 go to EditorLauncher unchanged; activity and binding are kept so
     * onDismiss can read the current selection.
     */
    public HomeGuideTask(HomeGuideActivity activity, AppCompatActivity host, ActivityHomeGuideBinding binding) {
        super(host, 3);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onDismiss() {
        // The delayed navigation sits inside the try as well, so an exception from the lookups is
        // printed and goMainPage is not posted.
        try {
            // 设置默认选择模版
            SelectedTemplate template = new SelectedTemplate();
            // The selection is matched by view identity against the three guide options; any other
            // selection leaves template.item null.
            if (this.activity.selectedItem == this.binding.cartoon) {
                template.item = HomeDataSource.instance.findEntry(LaunchDialogLoader.instance.dataProcessor.subscribeManager
                        .getHomeGuard().cartoonId);
            } else if (this.activity.selectedItem == this.binding.old) {
                template.item = HomeDataSource.instance.findEntry(LaunchDialogLoader.instance.dataProcessor.subscribeManager
                        .getHomeGuard().oldId);
            } else if (this.activity.selectedItem == this.binding.hair) {
                template.item = HomeDataSource.instance.findEntry(LaunchDialogLoader.instance.dataProcessor.subscribeManager
                        .getHomeGuard().hairId);
            }
            // The selection is replaced only when a matching template was found, so a missing key
            // keeps the previous AdUtils.selectedTemplate.
            if (template.item != null) {
                AdUtils.selectedTemplate = template;
            }
            // Navigation is posted 100 ms later instead of running at once, and the lambda reads
            // the activity field when it runs.
            AppContext.postDelayed(() -> activity.goMainPage(true), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
