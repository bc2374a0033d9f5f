package com.y2g.nsr.real.street.drift.car.racing.speed.driving.simulator;

/**
 * Resource ID constant. The value must match the app's compiled resource table.
 */
public final class R$drawable {

  public static int unity_static_splash = 2131165397;

  private R$drawable() {
  }
}
