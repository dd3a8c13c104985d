/*
 * Presenter for the reviewed list: it loads pages of entries for a tid, keeps the latest response
 * for sharing, and turns item button taps into complaint or pass requests. share() reads the
 * stored response, so it relies on getExamine having succeeded at least once. Complaint and pass
 * both act only on items whose status is 2. When the server returns code 1, they change that
 * item's status locally and ask the view to redraw, so the list stays in step without a reload.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;
import android.view.View;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CExamine;
import com.renvilor.earn_android.module.my.model.MExamineImpl;
import com.renvilor.earn_android.utils.AMyUtils;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

public class PExamineImpl extends BasePresenter<CExamine.IVExamine, MExamineImpl> implements CExamine.IPExamine {

    /**
     * Holds the last successful list response from getExamine, whatever page it was. share() reads
     * its title, details and share fields.
     */
    private ExamineListBean mExamineListBean;

    public PExamineImpl(Context mContext, CExamine.IVExamine mView) {
        super(mContext, mView, new MExamineImpl());
    }

    @Override
    public void getExamine(String tid, final String page) {
        mModel.examineList(tid,page, PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<ExamineListBean>() {
                    @Override
                    public void onSuccess(ExamineListBean examineListBean) {
                        mExamineListBean = examineListBean;
                        // Page is compared as text, so only exactly "1" replaces the list. "2", or
                        // even "01", goes to loadReceipt and appends.
                        if (page.equals("1")){
                            mView.setReceipt(examineListBean);
                        }else {
                            mView.loadReceipt(examineListBean);
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }

    @Override
    public void setOnItemClickListener(ExamineListBean.ListBean t) {

    }

    @Override
    public void setOnItemChildClickListener(final ExamineListBean.ListBean bean,View view) {

        // Taps on any view other than rl_1 and rl_2 fall through and do nothing.
        switch (view.getId()){
            case R.id.rl_1:
                complaint(bean);
                break;
            case R.id.rl_2:
                passTask(bean);
                break;
        }
    }

    @Override
    public void share() {
        AMyUtils.toWxShare(mExamineListBean.getTitle(),"",mExamineListBean.getDetails(),mExamineListBean.getShare());
    }

    private void complaint(final ExamineListBean.ListBean bean){

        // Only status 2 sends a request, and on code 1 the item moves to status 5. Any other code
        // changes nothing and shows no message.
        if (bean.getStatus() == 2){
            mModel.complaint(bean.getRid() + "" ,PreferencesUtils.getString("uid"))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {

                            if (baseBean.getCode() == 1){
                                bean.setStatus(5);
                                mView.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.showFaild();
                        }
                    });
        }
    }
    private void passTask(final ExamineListBean.ListBean bean){
        // This uses the same guard as complaint, but success sets status 3 instead of 5. Once
        // either succeeds the status is no longer 2, so an item can take only one of the two
        // actions.
        if (bean.getStatus() == 2){
            mModel.passTask(bean.getRid() + "",PreferencesUtils.getString("uid"))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode() == 1){
                                bean.setStatus(3);
                                mView.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.showFaild();
                        }
                    });
        }
    }
}
