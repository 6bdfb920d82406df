/*
 * Turns asset ids into an SQL "IN" list and returns a deferred Observable that reads the matching
 * asset rows when it is subscribed.
 */
package com.gardalio.bitslice;

import android.content.Context;

import io.reactivex.Observable;

public final class AssetRepository {
    QuizDatabase db;

    public AssetRepository(Context context) {
        db = QuizDatabase.getInstance(context);
    }

    public final Observable<Asset> loadAssets(int... assets) {
        // Only the first three ids are put into the "IN (...)" list
        String list = "(";
        for (int i = 0; i < 3; i++) {
            list += assets[i] + ",";
        }
        // Strips the trailing comma, so ids 5, 9 and 0 give "(5,9,0," and then "(5,9,0)".
        list = list.substring(0, list.length() - 1) + ")";

        return Observable.create(new AssetCursorSource(this, list));
    }

}
