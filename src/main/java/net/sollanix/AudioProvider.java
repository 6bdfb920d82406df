/*
 * Wraps a native audio object. The constructor stores the handle returned by n_init, and each
 * public method passes that handle and its own arguments on to the matching native call.
 */
package net.sollanix;

public class AudioProvider {
    /**
     * Set only in the constructor, from n_init.
     */
    private long handle;

    public final void pause() {
        n_pause(this.handle);
    }

    public final void play() {
        n_play(this.handle);
    }

    public final void open(long timeMs, long sizeByte, byte keyData[], byte ivData[]){
        n_open(this.handle, timeMs, sizeByte, keyData, ivData);
    }

    public final void destroy(){
        n_destroy(this.handle);
    }

    public AudioProvider(){
        this.handle = n_init();
    }

    native void n_destroy(long handle);

    native void n_pause(long handle);

    native void n_play(long handle);

    native void n_open(long handle, long timeMs, long sizeByte, byte keyData[], byte ivData[]);

    native long n_init();
}
