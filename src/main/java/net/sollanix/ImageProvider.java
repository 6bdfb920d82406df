/*
 * Passes a Bitmap and its time, size, key and IV values straight to native n_decode, with no
 * checks in Java.
 */
package net.sollanix;

import android.graphics.Bitmap;

public class ImageProvider {

    /**
     * 画像のデコード
     */
    public final void decode(Bitmap bitmap, long timeMs, long sizeByte, byte[] keyData, byte[] ivData) {
        n_decode(bitmap, timeMs, sizeByte, keyData, ivData);
    }

    /**
     * Natives
     */
    native void n_decode(Bitmap bitmap, long timeMs, long sizeByte, byte[] keyData, byte[] ivData);
}
