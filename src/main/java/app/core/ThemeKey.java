/*
 * Value key for a Resources and Theme pair, usable in hash maps. Two keys are equal when both
 * parts are equal, and hashCode combines the same two parts.
 */
package app.core;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeKey {

  public final Resources resources;
  public final Resources.Theme theme;

  public ThemeKey(Resources resources, Resources.Theme theme) {
    this.resources = resources;
    this.theme = theme;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ThemeKey themeKey = (ThemeKey) o;
    // resources must be non-null since equals is called on it, while theme may be null on either
    // side.
    return resources.equals(themeKey.resources) && Objects.equals(theme, themeKey.theme);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(resources, theme);
  }
}
