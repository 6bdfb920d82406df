/*
 * Saves and restores the detail screen's progress: state 1 means loading, and 2 means the details
 * are shown, with their list kept for reuse. bindPresenter replays whichever step was reached.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.ArrayList;

public final class InfractionDetailState implements ViewState {
    private final String stateKey = "InfractionItemsSTATE";
    private final String dataKey = "InfractionItemsDATA";

    private final int loadingState = 1;
    private final int loadedState = 2;

    int state;
    ArrayList<InfractionDetail> details;

    @Override
    public final void saveState(Bundle bundle) {
        bundle.putInt(stateKey, state);
        bundle.putParcelableArrayList(dataKey, details);
    }

    @Override
    public final void bindPresenter(MvpView mvpView, MvpPresenter mvpPresenter, boolean restored) {
        InfractionDetailContract.ViewContract view = (InfractionDetailContract.ViewContract) mvpView;
        InfractionDetailContract.Presenter presenter = (InfractionDetailContract.Presenter) mvpPresenter;
        // State 1 restarts the load. State 2 rebuilds the header from the presenter and shows the
        // saved list without a query. 0 or any other value does nothing.
        switch (state) {
            case 1:
                view.loadContent();
                break;

            case 2:
                presenter.showHeader();
                view.showDetails(details);
                break;

            default:
                break;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is missing, which bindPresenter treats as nothing to do.
        state = savedInstanceState.getInt(stateKey);
        details = savedInstanceState.getParcelableArrayList(dataKey);
    }
}
