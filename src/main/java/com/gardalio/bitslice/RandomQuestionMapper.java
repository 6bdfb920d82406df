package com.gardalio.bitslice;

final class RandomQuestionMapper implements czj {
    private final QuizRepository repository;

    RandomQuestionMapper(QuizRepository repository) {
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
        ).a(new RandomQuestionUpdater(question)).a().b(new RandomQuestionResult(question));
    }
}
