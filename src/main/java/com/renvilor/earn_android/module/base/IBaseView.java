package com.renvilor.earn_android.module.base;

/**
 * Screen-state callbacks for views; BaseFragment gives four of them empty bodies and leaves
 * onRetry to each subclass.
 */
public interface IBaseView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示成功界面
     */
    void showSuccess();

    /**
     * 显示失败界面
     */
    void showFaild();

    /**
     * 重新获取数据
     */
    void onRetry();

    /**
     * 没有网络
     */
    void showNoNet();

}
