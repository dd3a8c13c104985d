/*
 * RxJava observer base that sends each item to onSuccess and errors to onFail. A String item is
 * shown as a toast instead of reaching onSuccess. An error whose text contains
 * MalformedJsonException also clears stored preferences and opens LoginActivity in a fresh task,
 * and onFail still runs after that.
 */
package com.renvilor.earn_android.module.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.renvilor.earn_android.EarnApplication;
import com.renvilor.earn_android.module.login.view.LoginActivity;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        Log.e("BaseObserver", t.getClass().getName());
        // Subclasses never see String items in onSuccess; they are only shown to the user.
        if (t instanceof String) {
            NToast.show((String) t);
        } else {
            onSuccess(t);
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e("请检查网络环境" + e.toString());
        if (e.toString().contains("MalformedJsonException")) {
            PreferencesUtils.clear();
            // Started from the application context, so NEW_TASK is needed, and CLEAR_TASK removes
            // every screen already on the back stack.
            Intent intent = new Intent(EarnApplication.getInstance(), LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            EarnApplication.getInstance().startActivity(intent);
        }
        onFail(e);

    }

    @Override
    public void onComplete() {

    }

    public abstract void onFail(Throwable e);

    public abstract void onSuccess(T response);
}
