/*
 * Loads the infraction list for an attached view. loadInfractions subscribes to the source on the
 * computation scheduler, gathers every emitted infraction into one list and delivers it on the
 * main thread. The single subscription field ties both methods together: each load disposes and
 * replaces it, and detachView disposes it.
 */
package com.gardalio.bitslice;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class InfractionListPresenter
        extends BasePresenter<InfractionListContract.ViewContract>
        implements InfractionListContract.Presenter {

    private final InfractionContract.InfractionSource source;
    private Disposable subscription;

    public InfractionListPresenter(InfractionContract.InfractionSource source) {
        this.source = source;
    }

    @Override
    public final void loadInfractions() {
        // Calls dispose() on any earlier subscription before the field is overwritten and its
        // reference lost.
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = source.loadInfractions()
                .subscribeOn(Schedulers.computation())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<Infraction>>) list -> {
                    // Skipped when no view is attached, so a list arriving after detach is
                    // dropped.
                    if (hasView()) {
                        getView().showInfractions(list);
                    }
                });
    }

    @Override
    public final void detachView() {
        // The subscription is disposed before super.detachView, while the view is still
        // attached.
        if (subscription != null) {
            subscription.dispose();
        }

        super.detachView();
    }
}
