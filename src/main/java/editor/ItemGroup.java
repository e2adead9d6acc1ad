/*
 * Builds one editor group from JSON. The type comes from the type name, and unless it is 1, the
 * title and item list are read. Each item object is tagged with the group position and becomes the
 * item subclass chosen by the type's ordinal.
 */
package editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import util.IntArrayUtil;

public final class ItemGroup {
    public int type;
    public String title;
    /**
     * Null rather than empty when the JSON has no items array or the array is empty.
     */
    public ArrayList items;

    public int index;

    public ItemGroup(int groupPosition, @NonNull JSONObject jsonObject) {
        type = android.support.v4.media.TrackingHelper.fromName(jsonObject.optString("type", "unknown"));

        // groups of the first type carry no title and no items
        if (type == 1) return;

        title = jsonObject.optString("title", "");
        items = fromArray(groupPosition, jsonObject.optJSONArray("items"), type);
    }

    @Nullable
    private static ArrayList fromArray(int groupPosition, @Nullable JSONArray jsonArray, int type) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        } else {
            ArrayList list = new ArrayList();

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                try {
                    // Written before construction so the base constructor reads it as
                    // groupPosition; a failed put is ignored.
                    jsonObject.put("group_position", groupPosition);
                } catch (Exception e) {

                }

                EditorItemModel itemModel;
                // Ordinal 2 gives art models, 4 hair, 1 intensity and 3 templates.
                switch (IntArrayUtil.ordinal(type)) {
                    case 2:
                        itemModel = new ArtModelItem(jsonObject);
                        break;
                    case 4:
                        itemModel = new HairItem(jsonObject);
                        break;
                    case 1:
                        itemModel = new IntensityItem(jsonObject);
                        break;
                    case 3:
                        itemModel = new TemplateItem(jsonObject);
                        break;
                    default:
                        // Any other ordinal skips the entry, so the list can be shorter than the
                        // array.
                        continue;
                }
                list.add(itemModel);
            }

            return list;
        }
    }
}
