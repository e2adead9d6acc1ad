package items;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import editor.EditorItemModel;

/**
 * A card of the home carousel: its own picture, opening the template of its id.
 */
public final class BannerItem {
    public final String image;
    public final EditorItemModel item;

    public BannerItem(JSONObject json, EditorItemModel item) {
        image = json.optString("image");
        this.item = item;
    }

    /**
     * The "banners" of the home object whose id names one of the items; others are left out.
     */
    public static List parseList(JSONObject home, List items) {
        ArrayList list = new ArrayList();
        JSONArray banners = home.optJSONArray("banners");
        for (int i = 0; banners != null && i < banners.length(); i++) {
            JSONObject json = banners.optJSONObject(i);
            EditorItemModel item = SelectedTemplate.findById(items, json.optString("id"));
            if (item != null) {
                list.add(new BannerItem(json, item));
            }
        }
        return list;
    }
}
