// Stand-in for Konfetti's particle size, relocated into the app's package: a side (or diameter)
// in dp; the mass is accepted and not used.
package com.gardalio.bitslice;

public class Size {

    public final int sizeInDp;

    public Size() {
        this(16, 5.0f);
    }

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
    }
}
