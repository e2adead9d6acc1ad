/*
 * Gives every RecyclerView item equal left and right spacing, converted once from dp to pixels.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingDecoration(float spacingDp) {
        // The int cast after dpToPx's +0.5 rounds: 4 dp at density 2.75 gives 11.5, stored as 11.
        this.spacing = (int) DisplayUtils.dpToPx(spacingDp);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
