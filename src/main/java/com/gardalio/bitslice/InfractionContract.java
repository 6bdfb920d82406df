package com.gardalio.bitslice;

import io.reactivex.Observable;

public final class InfractionContract {
    /**
     * Each call returns an Observable that emits rows when it runs.
     */
    public interface InfractionSource {
        Observable<Infraction> loadInfractions();
        Observable<InfractionDetail> loadDetails(Infraction infraction);
    }
}
