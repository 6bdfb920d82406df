package com.gardalio.bitslice;

final class DelayedSwapPredicate implements Condition {
    private final DelayedImageSwitcher owner;

    DelayedSwapPredicate(DelayedImageSwitcher owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test() {
        // Reads the owner's flag on each test, never a copy taken earlier.
        return this.owner.loading;
    }
}
