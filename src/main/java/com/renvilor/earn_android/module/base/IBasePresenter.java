/*
 * Presenter contract; BaseFragment calls onDestroy when the fragment itself is destroyed.
 */
package com.renvilor.earn_android.module.base;

public interface IBasePresenter {
	
	void onDestroy();

}
