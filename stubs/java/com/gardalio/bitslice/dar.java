// Stand-in for RxJava's scan under its obfuscated name (its caller checks an "accumulator"): a
// running count from 0 that the accumulator moves on for each item, emitted in the item's place,
// so items that an earlier filter held back are not counted.
package com.gardalio.bitslice;

public class dar<T, R> extends cyj<R> {
    @SuppressWarnings("unchecked")
    public dar(cyj<T> source, czg<? super R, ? extends R> accumulator) {
        super(source.rx.scan((R) (Object) 0L, (count, item) -> accumulator.a(count)).skip(1));
    }
}
