package com.gardalio.bitslice;

/**
 * One pass of a bitsliced circuit over the BitsliceState that the transform was built on.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
