/*
 * Loads the native library md3, then passes the Context to native n_setup, so setup always runs
 * after loading.
 */
package net;

import android.content.Context;

import com.gardalio.bitslice.NativeLibLoader;

public class NDKUtils {

	/**
	 * NDKで使う初期化関数
	 */
	public static void initialize(Context context) {

        // ネイティブライブラリ md3 をロード
        NativeLibLoader.load(context, "md3");

		n_setup(context);
	}

	/**
	 * 各種セットアップ
	 */
	static native void n_setup(Context context);
}
