// Stand-in for Konfetti's location module, relocated into the app's package: the range, in px,
// where a particle starts.
package com.gardalio.bitslice;

import java.util.Random;

public class Location {

    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    private final Random random;

    public Location(Random random) {
        this.random = random;
    }

    public float randomX() {
        return minX + random.nextFloat() * (maxX - minX);
    }

    public float randomY() {
        return minY + random.nextFloat() * (maxY - minY);
    }
}
