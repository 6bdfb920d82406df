// Stand-in for Konfetti's velocity module, relocated into the app's package: the range of a
// particle's direction (radians) and speed (dp a frame).
package com.gardalio.bitslice;

import java.util.Random;

public class Velocity {

    public double minAngle;
    public double maxAngle;
    public float minSpeed;
    public float maxSpeed;
    private final Random random;

    public Velocity(Random random) {
        this.random = random;
    }

    public double randomAngle() {
        return minAngle + random.nextDouble() * (maxAngle - minAngle);
    }

    public float randomSpeed() {
        return minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
    }
}
