// Stand-in for Konfetti's particle size, relocated into the app's package: a side (or diameter)
// in dp, and a mass.
package com.gardalio.bitslice;

public class Size {

    public final int sizeInDp;
    public final float mass;

    public Size() {
        this(16, 5.0f);
    }

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
