package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.QuestionEntity;

import java.util.List;

/** Receives the room's questions and answers: the list on entry, then each new one. */
public interface HtDispatchQuestionListener {
    void receiveQuestionList(List<QuestionEntity> list);

    void receiveQuestion(QuestionEntity question);
}
