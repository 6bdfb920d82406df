/*
 * Declares the infraction list screen's view and presenter calls, plus a listener for when the
 * user picks an infraction.
 */
package com.gardalio.bitslice;

import java.util.List;

public interface InfractionListContract {

    interface ViewContract extends MvpView {
        void showInfractions(List<Infraction> infractions);
    }

    interface Presenter extends MvpPresenter<ViewContract> {
        void loadInfractions();
    }

    interface Listener {
        void onInfractionSelected(Infraction infraction);
    }

}
