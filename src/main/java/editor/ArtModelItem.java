/*
 * Describes a downloadable art model whose URL is rewritten to a resolution chosen from total
 * device memory. The first instance measures memory and stores the result in a static field that
 * later instances reuse. Each constructor then either flags an optimization model or puts that
 * resolution into its URL. The local file name hashes the rewritten URL.
 */
package editor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import lifecycle.AppContext;

public final class ArtModelItem extends EditorItemModel {

    /**
     * Shared by every instance and filled only while null or empty, so memory is measured once
     * unless the field is cleared.
     */
    public static String modelResolution = null;

    public boolean optimized;

    @Override
    public final String getFilePath() {
        return AppContext.getContext().getFilesDir()
                + File.separator
                + "Art" + File.separator
                + downloadUrl.hashCode() + ".model";
    }

    @Override
    public final boolean needsDownload() {
        return true;
    }

    public ArtModelItem(JSONObject jsonObject) {
        super(jsonObject);

        if (TextUtils.isEmpty(modelResolution)) {
            ActivityManager activityManager = (ActivityManager)AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Decimal gigabytes: 6,000,000,000 bytes give 6.0, which falls in the second branch
            // and picks h1024_w768.
            float bytesPerGb = 1000.0F * 1000.0F * 1000.0F;
            float total = (float)memoryInfo.totalMem / bytesPerGb;

            // the model resolution follows the total device memory in GB
            if (total > 7.0F) {
                modelResolution = "h1280_w960";
            } else if (total > 4.0F) {
                modelResolution = "h1024_w768";
            } else if (total > 3.2) {
                modelResolution = "h960_w720";
            } else {
                modelResolution = "h640_w480";
            }

        }
        if (downloadUrl.endsWith("_optimization.model")) {
            optimized = true;
        } else {
            // Only the literal h1024_w768 text is swapped; a URL without it stays as it was.
            downloadUrl = downloadUrl.replace("h1024_w768", modelResolution);
        }
    }
}
