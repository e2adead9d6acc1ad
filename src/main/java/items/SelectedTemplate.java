package items;

import java.util.List;

import editor.EditorItemModel;

/**
 * The home entry the user picked (a banner, a list template or a guide option), handed to the
 * editor through AdUtils.selectedTemplate.
 */
public final class SelectedTemplate {
    public EditorItemModel item;

    /**
     * The first item of the list with the id; null if none.
     */
    public static EditorItemModel findById(List<?> items, String id) {
        for (Object candidate : items) {
            if (candidate instanceof EditorItemModel && id.equals(((EditorItemModel) candidate).id)) {
                return (EditorItemModel) candidate;
            }
        }
        return null;
    }
}
