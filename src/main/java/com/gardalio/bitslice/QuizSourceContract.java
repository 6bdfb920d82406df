package com.gardalio.bitslice;

import io.reactivex.Observable;

public final class QuizSourceContract {
    /**
     * Each call returns an Observable that emits rows when it runs.
     */
    public interface QuizSource {
        Observable<Question> loadRandomQuestions();
        Observable<Quiz> loadQuizzes();
        Observable<Question> loadQuestions(Quiz quiz);
    }
}
