package com.qualedex.application.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SharedViewModel 是一个基类，用于管理共享 ViewModel 的生命周期和释放。
 * 通过引用计数的方式，管理 ViewModel 是否需要保留或释放。
 */
public abstract class SharedViewModel extends ViewModel {

    // 用于记录当前 ViewModel 被引用的次数
    private AtomicInteger refCount = new AtomicInteger();
    /**
     * Runs just before onReleased when the count reaches zero.
     */
    private Runnable onZeroCallback;

    protected SharedViewModel() {
    }

    /**
     * 释放 ViewModel 引用，并更新引用计数。
     *
     * @return 返回当前的引用计数
     */
    private final int release() {
        // Example: after two acquire calls the count is 2, and one onCleared brings it to 1
        // without releasing. If onCleared comes with no acquire, the count goes to -1, is reset to
        // 0, and onReleased is not called.
        int newRefCount = refCount.decrementAndGet();

        if (newRefCount == 0) {
            if (onZeroCallback != null) {
                onZeroCallback.run();
            }

            onReleased();
        } else if (newRefCount < 0) {
            refCount.set(0);
            newRefCount = 0;
        }

        return newRefCount;
    }

    /**
     * 获取 ViewModel 的引用，表示有一个新的使用者。
     *
     * @return 返回更新后的引用计数
     */
    protected final int acquire() {
        return refCount.incrementAndGet();
    }

    /**
     * 当 ViewModel 被清理时调用的方法，通常用于处理自定义的清理逻辑。
     */
    @Override
    protected final void onCleared() {
        // Each clear drops exactly one reference. Subclasses must call acquire for every user they
        // want to keep.
        release();
    }

    /**
     * 当 ViewModel 被释放时调用的回调方法。子类可以重写该方法来执行自定义释放逻辑。
     */
    protected abstract void onReleased();
}
