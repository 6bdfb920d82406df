package com.gardalio.bitslice;

public final class InfractionContract {
    /**
     * Each call returns a cyj that emits rows when it runs.
     */
    public interface InfractionSource {
        cyj<Infraction> loadInfractions();
        cyj<InfractionDetail> loadDetails(Infraction infraction);
    }
}
