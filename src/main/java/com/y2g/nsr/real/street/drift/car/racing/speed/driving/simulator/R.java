package com.y2g.nsr.real.street.drift.car.racing.speed.driving.simulator;

public final class R {

  private R() {
  }

  /**
   * Resource ID constant. The value must match the app's compiled resource table.
   */
  public static final class drawable {

    public static int unity_static_splash = 2131165397;

    private drawable() {
    }
  }

  /**
   * Resource ID constants. The values must match the app's compiled resource table.
   */
  public static final class mipmap {

    public static int app_icon = 2131492864;

    public static int app_icon_round = 2131492865;

    public static int ic_launcher_background = 2131492866;

    public static int ic_launcher_foreground = 2131492867;

    private mipmap() {
    }
  }

  /**
   * Resource ID constant. The value must match the app's compiled resource table.
   */
  public static final class string {

    public static int app_name = 2131623943;

    private string() {
    }
  }
}
