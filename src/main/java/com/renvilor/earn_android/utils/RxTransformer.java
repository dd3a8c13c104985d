/*
 * Makes an Observable transformer that subscribes and disposes on the IO scheduler and delivers
 * results on the Android main thread. It also records each subscription in the presenter's
 * mDisposable so the presenter can cancel it.
 */
package com.renvilor.earn_android.utils;

import com.renvilor.earn_android.module.base.BasePresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * rx 辅助类
 */

public class RxTransformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers(final BasePresenter basePresenter) {

        // observeOn comes last, so only the downstream callbacks switch to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // 订阅时调用
                    basePresenter.mDisposable.add(disposable);//管理RxJava所有订阅的Disposable
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
