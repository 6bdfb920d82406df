// Stand-in for RxJava's FlowableScalarXMap, relocated into the app's package: maps one known value
// to a source when subscribed, through Observable.defer.
package com.gardalio.bitslice;

public final class FlowableScalarXMap {
    private FlowableScalarXMap() {
    }

    public static <T, R> Observable<R> scalarXMap(T value,
            Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return new Observable<>(io.reactivex.Observable.defer(() -> mapper.apply(value)));
    }
}
