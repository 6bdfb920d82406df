// Stand-in for the support library's RemoteInputCompatBase, renamed into the app's package: the
// abstract shape that RemoteInput fills in.
package com.gardalio.bitslice;

import android.os.Bundle;

public final class RemoteInputCompatBase {

    public abstract static class RemoteInput {
        public abstract String getResultKey();

        public abstract CharSequence getLabel();

        public abstract CharSequence[] getChoices();

        public abstract boolean getAllowFreeFormInput();

        public abstract Bundle getExtras();

        public interface Factory {}
    }
}
