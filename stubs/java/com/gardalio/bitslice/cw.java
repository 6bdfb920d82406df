// Stand-in for the support library's RemoteInput base type, renamed: the abstract shape cu fills in.
package com.gardalio.bitslice;

import android.os.Bundle;

public final class cw {

    public abstract static class a {
        public abstract String a();

        public abstract CharSequence b();

        public abstract CharSequence[] c();

        public abstract boolean d();

        public abstract Bundle e();

        public interface a_2 {}
    }
}
