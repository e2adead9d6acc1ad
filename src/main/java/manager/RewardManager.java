package manager;

import java.util.HashSet;
import java.util.Set;

import editor.EditorItemModel;

/**
 * The effects unlocked by watching a reward ad. They stay unlocked while the editor is open; the
 * editor clears them when it closes.
 */
public final class RewardManager {
    public static final RewardManager INSTANCE = new RewardManager();

    public final Set<String> unlockedItems = new HashSet<>();

    public void unlock(EditorItemModel item) {
        unlockedItems.add(item.id);
    }

    public boolean isUnlocked(EditorItemModel item) {
        return unlockedItems.contains(item.id);
    }
}
