/*
 * Supplies a transformer, applied with compose, that runs upstream work on the IO scheduler and
 * delivers results on the Android main thread.
 */
package com.peltenia.ptphoto.utils;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 模块名：封装rxjava统一的线程处理
 */
public class RxSchedulers {
    /**
     * io和main线程调度器
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> applyIoMainSchedulers() {
        // subscribeOn decides where the source runs wherever it appears in the chain. observeOn
        // moves only what follows it, here the subscriber's callbacks.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
