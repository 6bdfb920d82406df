// Stand-in for Konfetti's stream emitter, relocated into the app's package: starts one particle
// every intervalMillis (one a frame when 0) for durationMillis, at most particleLimit in all (-1:
// no limit) and at most MAX_LIVE on screen at once.
package com.gardalio.bitslice;

import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public class ContinuousEmitter extends Emitter {

    private static final int MAX_LIVE = 300;

    public int particleLimit = -1;
    public long durationMillis;
    public long intervalMillis;

    private final Location location;
    private final Velocity velocity;
    private final Size[] sizes;
    private final Shape[] shapes;
    private final int[] colors;
    private final Rotation rotation;
    private final Random random = new Random();
    private long startMillis = -1;
    private long emitted;

    public ContinuousEmitter(Location location, Velocity velocity, Size[] sizes, Shape[] shapes,
            int[] colors, Rotation rotation) {
        this.location = location;
        this.velocity = velocity;
        this.sizes = sizes;
        this.shapes = shapes;
        this.colors = colors;
        this.rotation = rotation;
    }

    @Override
    public boolean emit(long nowMillis, List<KonfettiView.Particle> particles) {
        if (startMillis < 0) {
            startMillis = nowMillis;
        }
        long elapsed = nowMillis - startMillis;
        if (elapsed > durationMillis || particleLimit >= 0 && emitted >= particleLimit) {
            return false;
        }
        long due = intervalMillis == 0 ? emitted + 1 : elapsed / intervalMillis + 1;
        if (particleLimit >= 0) {
            due = Math.min(due, particleLimit);
        }
        for (; emitted < due; emitted++) {
            if (particles.size() < MAX_LIVE) {
                double angle = velocity.randomAngle();
                float speed = velocity.randomSpeed();
                particles.add(new KonfettiView.Particle(
                        location.randomX(), location.randomY(),
                        (float) (Math.cos(angle) * speed), (float) (Math.sin(angle) * speed),
                        sizes[random.nextInt(sizes.length)].sizeInDp,
                        shapes[random.nextInt(shapes.length)],
                        colors[random.nextInt(colors.length)],
                        rotation.enabled ? random.nextFloat() * 10 - 5 : 0));
            }
        }
        return true;
    }
}
