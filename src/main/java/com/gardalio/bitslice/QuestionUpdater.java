/*
 * Swaps each loaded Asset into every slot of the question whose id matches it, so an asset whose
 * id sits in two slots fills both.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class QuestionUpdater implements Consumer<Asset> {
    private final Question question;

    QuestionUpdater(Question question) {
        this.question = question;
    }

    @Override
    public final void accept(Asset asset) {
        if (question.image.id == asset.id) {
            question.image = asset;
        }
        if (question.audio.id == asset.id) {
            question.audio = asset;
        }
        if (question.animation.id == asset.id) {
            question.animation = asset;
        }
    }
}
