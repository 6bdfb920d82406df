/*
 * Gives the infraction screens deferred Observables over the shared quiz database: one for every
 * infraction and one for a single infraction's details.
 */
package com.gardalio.bitslice;

import android.content.Context;

import io.reactivex.Observable;

public final class InfractionRepository implements InfractionContract.InfractionSource {
    QuizDatabase db;

    public InfractionRepository(Context context) {
        db = QuizDatabase.getInstance(context);
    }

    @Override
    public final Observable<Infraction> loadInfractions() {
        // No rows are read until the returned Observable runs.
        return Observable.create(new InfractionListSource(this));
    }

    @Override
    public final Observable<InfractionDetail> loadDetails(Infraction infraction) {
        // The infraction is captured now, and its id is read only when a subscriber arrives.
        return Observable.create(new InfractionDetailSource(this, infraction));
    }
}
