package com.y2g.nsr.real.street.drift.car.racing.speed.driving.simulator;

/**
 * Resource ID constants. The values must match the app's compiled resource table.
 */
public final class R$mipmap {

  public static int app_icon = 2131492864;

  public static int app_icon_round = 2131492865;

  public static int ic_launcher_background = 2131492866;

  public static int ic_launcher_foreground = 2131492867;

  private R$mipmap() {
  }
}
