/*
 * Loads the details of one infraction on an IO thread, gathers them into one list and passes it to
 * the view on the main thread. It also pushes the infraction's title and info to the view as the
 * header. The single Disposable field ties the running load to the view's lifetime.
 */
package com.gardalio.bitslice;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class InfractionDetailPresenter extends BasePresenter<InfractionDetailContract.ViewContract> implements InfractionDetailContract.Presenter {
    private final InfractionContract.InfractionSource repository;
    private Infraction infraction;
    private Disposable subscription;

    public InfractionDetailPresenter(Infraction infraction, InfractionContract.InfractionSource repository) {
        this.infraction = infraction;
        this.repository = repository;
    }

    @Override
    public final void loadDetails() {
        // Calls dispose() on any earlier subscription before replacing it, so only the latest load
        // delivers results.
        if (subscription != null) {
            subscription.dispose();
        }
        // toList waits for onComplete, so the view receives one list holding every row, or an
        // empty list when there are none.
        subscription = repository.loadDetails(infraction).subscribeOn(Schedulers.io()).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InfractionDetail>>() {
            @Override
            public final void accept(List<InfractionDetail> value) {
                if (hasView()) {
                    getView().showDetails(value);
                }
            }
        });
    }

    @Override
    public final void showHeader() {
        // Calls getView() without hasView(), so this must run only while a view is attached.
        getView().setTitle(infraction.title);
        getView().setSubtitle(infraction.info);
    }

    @Override
    public final void detachView() {
        // Calls dispose() on the subscription before detaching, so no result arrives once the view
        // is gone.
        if (subscription != null) {
            subscription.dispose();
        }
        super.detachView();
    }
}
