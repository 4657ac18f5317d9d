package app.core;

import android.view.View;

/** Helper for accessing the state description of a view. */
public abstract class StateDescriptionHelper {

  /**
   * Sets the state description of the given {@link View}.
   *
   * @param v the {@link View} to set the state description.
   * @param stateDescription the state description to be set.
   */
  public static void setStateDescription(View v, CharSequence stateDescription) {
    // View.setStateDescription exists only from API level 30, so callers must not reach this on
    // older devices.
    v.setStateDescription(stateDescription);
  }

  /**
   * Gets the state description of the given {@link View}.
   *
   * @param v the {@link View} to get the state description of.
   * @return the state description of the given {@link View}.
   */
  public static CharSequence getStateDescription(View v) {
    // Same API level 30 requirement as the setter.
    return v.getStateDescription();
  }
}
