// Stand-in for Huawei's com.huawei.hmf.tasks.OnCompleteListener (told when a Task completes).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
