// Stand-in for Konfetti's particle shapes, relocated into the app's package.
package com.gardalio.bitslice;

public enum Shape {
    RECT,
    CIRCLE
}
