/*
 * Forwards accepted values into a subject. Kind 0 terminates the subject with the value as an
 * error, and any other kind emits the value as an item, so one class can serve as both callbacks
 * of a subscription.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.subjects.Subject;

import io.reactivex.functions.Consumer;

/**
 * A consumer that forwards errors or values to a subject.
 */
public final class SubjectForwarder implements Consumer {
    public final Subject subject;
    public final int kind;

    public SubjectForwarder(Subject subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
        case(0):  subject.onError((Throwable) v);
            break;
        default:  subject.onNext(v);
            break;

        }
    }
}
