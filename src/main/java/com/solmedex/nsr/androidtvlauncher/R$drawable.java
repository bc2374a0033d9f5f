package com.solmedex.nsr.androidtvlauncher;

/**
 * Resource ID constants. The values must match the app's compiled resource table.
 */
public final class R$drawable {

  public static int tv_banner = 2131165395;

  public static int tv_launcher_icon = 2131165396;

  private R$drawable() {
  }
}
