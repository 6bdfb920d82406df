package com.gardalio.bitslice;

import java.util.List;

/**
 * Loads infractions from the source and pushes the list to the attached view.
 */
public final class InfractionListPresenter
        extends BasePresenter<InfractionListContract.View2>
        implements InfractionListContract.Presenter {

    private final InfractionContract.InfractionSource source;
    private cyw subscription;

    public InfractionListPresenter(InfractionContract.InfractionSource source) {
        this.source = source;
    }

    @Override
    public final void loadInfractions() {
        // Calls a() on any earlier subscription before the field is overwritten and its reference
        // lost.
        if (subscription != null) {
            subscription.a();
        }

        InfractionListPresenter presenter = this;
        subscription = source.loadInfractions()
                .b(dbw.b())
                .b()
                .a(cyt.a())
                .a((czi<List<Infraction>>) list -> {
                    // The result can arrive after detachView, so it is only shown while a view is
                    // attached.
                    if (presenter.hasView()) {
                        presenter.getView().showInfractions(list);
                    }
                });
    }

    @Override
    public final void detachView() {
        // The subscription is handed to a() before super.detachView, while the view is still
        // attached.
        if (subscription != null) {
            subscription.a();
        }

        super.detachView();
    }
}
