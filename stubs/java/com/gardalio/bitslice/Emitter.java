// Stand-in for Konfetti's emitter base type, relocated into the app's package: decides when
// particles start, and makes them.
package com.gardalio.bitslice;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class Emitter {

    /** Adds to particles the ones due by nowMillis; returns false once no more will come. */
    public abstract boolean emit(long nowMillis, List<KonfettiView.Particle> particles);
}
