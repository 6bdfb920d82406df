/*
 * Filters interval ticks on the owner's loading flag, read again at each tick, so clearing loading
 * pauses the swaps without disposing anything.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Predicate;

final class DelayedSwapPredicate implements Predicate {
    private final DelayedImageSwitcher owner;

    DelayedSwapPredicate(DelayedImageSwitcher owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object tick) {
        return this.owner.loading;
    }
}
