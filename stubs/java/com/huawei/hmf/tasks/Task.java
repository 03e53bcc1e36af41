// Stand-in for the Huawei task library (com.huawei.hmf.tasks), which no registry serves. The
// stand-ins that return one (push topics, remote config fetch) finish their work at once, so a task
// is made finished and successful, and listeners run when they are added.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Exception getException() {
        return null;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
