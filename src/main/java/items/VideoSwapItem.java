package items;

import org.json.JSONObject;

/**
 * A face-swap template from the home data's "video_swap" list.
 */
public final class VideoSwapItem {
    public final String id;
    public final String videoUrl;

    public VideoSwapItem(JSONObject json) {
        id = json.optString("id");
        videoUrl = json.optString("video_url");
    }
}
