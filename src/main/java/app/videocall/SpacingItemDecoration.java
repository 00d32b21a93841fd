/*
 * RecyclerView decoration that gives each item equal left and right insets, and a top gap above
 * every item except the first.
 */
package app.videocall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public int horizontalSpacing = 0;
   public int verticalSpacing = 0;

   public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      // Both sides get horizontalSpacing, so two items side by side in a grid sit twice that far
      // apart; for example, 8 px gives a 16 px gap.
      outRect.right = outRect.left = this.horizontalSpacing;
      // A view being removed reports NO_POSITION (-1), which takes the else branch and gets the
      // vertical gap.
      if (position == 0) {
         outRect.top = 0;
      } else {
         outRect.top = this.verticalSpacing;
      }

   }
}
