package com.gardalio.bitslice;

import java.util.List;

public interface InfractionListContract {

    interface View2 extends MvpView {
        void showInfractions(List<Infraction> infractions);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadInfractions();
    }

    /**
     * Called with the infraction the user picked.
     */
    interface Listener {
        void onInfractionSelected(Infraction infraction);
    }

}
