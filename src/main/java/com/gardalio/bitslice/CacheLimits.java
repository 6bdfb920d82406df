/*
 * Holds one private static int set to 1024 * 1024, that is 1048576.
 */
package com.gardalio.bitslice;

public abstract class CacheLimits {
    private static int MAX_SIZE_BYTES = 1024 * 1024;
}
