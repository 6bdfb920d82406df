// Stand-in for the ad library's banner sizes, renamed into the app's package: a width and a
// height in dp, width -1 meaning the full width of the parent.
package com.gardalio.bitslice;

public final class aey {

    public static final aey a = new aey(320, 50);
    public static final aey b = new aey(468, 60);
    public static final aey c = new aey(320, 100);
    public static final aey d = new aey(728, 90);
    public static final aey g = new aey(-1, 50);

    public final int width;
    public final int height;

    private aey(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (width < 0 ? "full width x" : width + "x") + height;
    }
}
