package com.gardalio.bitslice;

import java.util.List;

public interface InfractionDetailContract {
    /**
     * setSubtitle accepts null, which hides the subtitle.
     */
    interface View2 extends MvpView {
        void showDetails(List<InfractionDetail> details);
        void setTitle2(String title);
        void setSubtitle(String message);
    }
    interface Presenter extends MvpPresenter<View2> {
        void showHeader();
        void loadDetails();
    }
}
