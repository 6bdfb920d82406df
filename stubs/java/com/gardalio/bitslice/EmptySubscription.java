// Stand-in for RxJava's empty source, relocated into the app's package: INSTANCE is an Observable
// that completes at once, RxJava's Observable.empty().
package com.gardalio.bitslice;

public final class EmptySubscription {
    public static final Observable<Object> INSTANCE = new Observable<>(io.reactivex.Observable.empty());

    private EmptySubscription() {
    }
}
