package com.y2g.nsr.real.street.drift.car.racing.speed.driving.simulator;

/**
 * Resource ID constant. The value must match the app's compiled resource table.
 */
public final class R$string {

  public static int app_name = 2131623943;

  private R$string() {
  }
}
