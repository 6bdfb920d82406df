/*
 * Saves and restores the infraction screen's mode and list through a Bundle and replays them when
 * a presenter is bound. Mode 1 makes the view load its content afresh, mode 2 shows the stored
 * list without reloading, and any other value, such as the default 0, changes nothing.
 * restoreState must run before bindPresenter for a saved list to be replayed.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.ArrayList;

public final class InfractionListState implements ViewState {
    private final String stateKey = "InfractionListSTATE";
    private final String dataKey = "InfractionListDATA";
    private final int resetCode = 1;
    private final int listCode = 2;

    int state;
    ArrayList<Infraction> infractions;

    @Override
    public final void saveState(Bundle outState) {
        outState.putInt(stateKey, state);
        outState.putParcelableArrayList(dataKey, infractions);
    }

    @Override
    public final void bindPresenter(MvpView view, MvpPresenter presenter, boolean startProcess) {
        InfractionListContract.ViewContract infractionView = (InfractionListContract.ViewContract) view;

        switch (state) {
            case resetCode:
                infractionView.loadContent();
                break;
            case listCode:
                infractionView.showInfractions(infractions);
                break;
            default:
                break;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        state = savedInstanceState.getInt(stateKey);
        infractions = savedInstanceState.getParcelableArrayList(dataKey);
    }
}
