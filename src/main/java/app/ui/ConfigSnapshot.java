package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Snapshot of a ColorStateList together with the configuration and the theme's hash code.
 */
public final class ConfigSnapshot {

  /**
   * The stored ColorStateList.
   */
  public final ColorStateList colorStateList;
  /**
   * Copy of the configuration taken at creation.
   */
  public final Configuration configuration;
  /**
   * Zero when no theme was given; a theme whose hash is zero looks the same.
   */
  public final int themeHash;

  public ConfigSnapshot(
      ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
    this.colorStateList = colorStateList;
    // Copy, since Configuration is mutable.
    this.configuration = new Configuration(configuration);
    // Store only the theme's hash code, not the Theme itself.
    themeHash = theme == null ? 0 : theme.hashCode();
  }
}
