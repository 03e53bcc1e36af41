// Stand-in for the Huawei task library (com.huawei.hmf.tasks), which no registry serves.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
