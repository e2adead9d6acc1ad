/*
 * Editor item that holds only an intensity value, with no file to fetch.
 */
package editor;

import org.json.JSONObject;

/*
 * 感知强度
 * */
public final class IntensityItem extends EditorItemModel {

    public double intensity;

    @Override
    public final String getFilePath() {
        return null;
    }

    @Override
    public final boolean needsDownload() {
        return false;
    }

    public IntensityItem(JSONObject jsonObject) {
        super(jsonObject);
        // Falls back to 0.6 when the object has no usable intensity value.
        intensity = jsonObject.optDouble("intensity", 0.6);
    }
}
