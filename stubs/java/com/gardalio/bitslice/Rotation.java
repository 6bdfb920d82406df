// Stand-in for Konfetti's rotation module, relocated into the app's package: whether particles
// spin.
package com.gardalio.bitslice;

public class Rotation {

    public boolean enabled;
}
