// Stand-in for Huawei's com.huawei.hmf.tasks.Task: the completed outcome of an HMS call (the stand-in's
// calls complete at once): successful, or failed with an exception.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (listener != null) listener.onComplete(this);
        return this;
    }
}
