package com.solmedex.nsr.androidtvlauncher;

public final class R {

  private R() {
  }

  /**
   * Resource ID constants. The values must match the app's compiled resource table.
   */
  public static final class drawable {

    public static int tv_banner = 2131165395;

    public static int tv_launcher_icon = 2131165396;

    private drawable() {
    }
  }
}
