package items;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import editor.EditorItemModel;

/**
 * An entry of the home template list: a template of the home data with its line of tips and its
 * like count.
 */
public final class HomeTemplateEntry {
    public final EditorItemModel item;
    public final String tips;
    public final String love;

    public HomeTemplateEntry(JSONObject json, EditorItemModel item) {
        this.item = item;
        tips = json.optString("tips");
        love = json.optString("love");
    }

    /**
     * The "templates" of the home object whose id names one of the items; others are left out.
     */
    public static List parseList(JSONObject home, List items) {
        ArrayList list = new ArrayList();
        JSONArray templates = home.optJSONArray("templates");
        for (int i = 0; templates != null && i < templates.length(); i++) {
            JSONObject json = templates.optJSONObject(i);
            EditorItemModel item = SelectedTemplate.findById(items, json.optString("id"));
            if (item != null) {
                list.add(new HomeTemplateEntry(json, item));
            }
        }
        return list;
    }
}
