package com.gardalio.bitslice;

final class QuestionAssetMapper implements czj {
    private final QuizRepository repository;

    QuestionAssetMapper(QuizRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object a(Object value) {
        final QuizRepository repository = this.repository;
        final Question question = (Question) value;
        return repository.assets.loadAssets(
                question.image.id,
                question.audio.id,
                question.animation.id
        ).a(new QuestionUpdater(question)).a().b(new QuestionResult(question));
    }
}
