/*
 * Receives the loaded question list on the main thread, stores it on the presenter's quiz, resets
 * the quiz and renders its current question.
 */
package com.gardalio.bitslice;

import java.util.List;

import io.reactivex.functions.Consumer;

final class QuizLoadedHandler implements Consumer {
    private final QuizPlayPresenter presenter;

    QuizLoadedHandler(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        List<Question> questions = (List<Question>) object;
        Quiz quiz = presenter.quiz;
        quiz.questions = questions;
        quiz.reset();
        presenter.renderQuiz(presenter.quiz.getCurrentQuestion());
    }
}
