package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button that remembers the visibility last set by the user, separately from visibility
 * changes that are applied without recording them.
 */
public abstract class VisibilityImageButton extends ImageButton {

  /**
   * Starts at 0, which equals View.VISIBLE, until a visibility is recorded.
   */
  public int userVisibility;

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setVisibility(int visibility) {
    // Plain setVisibility calls count as user choices and are recorded.
    applyVisibility(visibility, true);
  }

  public final int getUserSetVisibility() {
    return userVisibility;
  }

  /**
   * Pass fromUser false to change visibility without overwriting the recorded value.
   */
  public final void applyVisibility(int visibility, boolean fromUser) {
    super.setVisibility(visibility);
    if (fromUser) {
      this.userVisibility = visibility;
    }
  }
}
