/*
 * Implements bhy by calling csj.d() for either value of isLoggedIn.
 */
package com.gardalio.bitslice;

final class RefreshListener implements bhy {

  @Override
  public void a(boolean isLoggedIn) {
    csj.d();
  }
}
