package com.gardalio.bitslice;

import android.content.Context;

/**
 * Both queries go through the shared QuizDatabase instance.
 */
public final class InfractionRepository implements InfractionContract.InfractionSource {
    QuizDatabase db;

    public InfractionRepository(Context context) {
        db = QuizDatabase.getInstance(context);
    }

    @Override
    public final cyj<Infraction> loadInfractions() {
        // No rows are read until the returned cyj runs.
        return cyj.a(new InfractionListSource(this));
    }

    @Override
    public final cyj<InfractionDetail> loadDetails(Infraction infraction) {
        return cyj.a(new InfractionDetailSource(this, infraction));
    }
}
