/*
 * Declares the calls between the infraction detail screen and its presenter, which fills in the
 * title, subtitle and detail list.
 */
package com.gardalio.bitslice;

import java.util.List;

public interface InfractionDetailContract {
    interface ViewContract extends MvpView {
        void showDetails(List<InfractionDetail> details);
        void setTitle(String title);
        void setSubtitle(String message);
    }
    interface Presenter extends MvpPresenter<ViewContract> {
        void showHeader();
        void loadDetails();
    }
}
