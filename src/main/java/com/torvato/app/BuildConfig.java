package com.torvato.app;

/**
 * Build settings of the app (written by hand: no Android Gradle plugin generates it here).
 */
public final class BuildConfig {
  /** Whether the offline package ids are used; the online ones by default. */
  public static final boolean IS_OFFLINE = false;
  /** Whether the ad package ids are used; the online ones by default. */
  public static final boolean IS_SHOW_AD_ID = false;

  private BuildConfig() {
  }
}
