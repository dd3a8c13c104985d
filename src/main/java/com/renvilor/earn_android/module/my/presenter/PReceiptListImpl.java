/*
 * Drives the list of tasks the user has taken: it loads pages of receipts, offers an appeal on
 * rows with status 7, and opens one of two detail screens by status. Page loads and appeals read
 * the user id from PreferencesUtils and run through RxTransformer.switchSchedulers.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CReceiptList;
import com.renvilor.earn_android.module.my.model.MReceiptListImpl;
import com.renvilor.earn_android.module.my.view.ReceiptDetail2Activity;
import com.renvilor.earn_android.module.my.view.ReceiptDetailActivity;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import torvonor.iosdialog.widget.AlertDialog;

public class PReceiptListImpl extends BasePresenter<CReceiptList.IVReceiptList,MReceiptListImpl> implements CReceiptList.IPReceiptList {

    public PReceiptListImpl(Context mContext, CReceiptList.IVReceiptList mView) {
        super(mContext, mView, new MReceiptListImpl());
    }

    /**
     * Runs only when isLogin() is true. page is text, so only exactly "1" replaces the rows via
     * setReceipt; "2" or " 1" goes to loadReceipt.
     */
    @Override
    public void getReceiptList(final String page) {
        if(isLogin())
            mModel.getMyReceipt(PreferencesUtils.getString("uid"),page)
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<ReceiptBean>() {
                        @Override
                        public void onSuccess(ReceiptBean receiptBean) {
                            if (page.equals("1"))
                                mView.setReceipt(receiptBean.getList());
                            else {
                                mView.loadReceipt(receiptBean.getList());
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.showFaild();
                        }
                    });
    }

    @Override
    public void setOnItemChildClickListener(final ReceiptBean.ListBean bean) {
        // Only status 7 shows the dialog; any other status ignores the click.
        if(bean.getStatus()==7)
            new AlertDialog(mContext).builder()
                    .setTitle("您的申诉已提交，我们会尽快处理！") .setPositiveButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setNegativeButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is marked status 5 and redrawn before the request is sent, so the
                    // change shows at once and is not undone if the request fails.
                    bean.setStatus(5);
                    mView.notifyDataSetChanged();
                    appeal(bean.getId()+"");
                }
            }).show();
    }

    private void appeal(String rid) {
        mModel.appeal(rid, PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    // The reply is ignored whatever its code; only a failed request reaches the
                    // view, through showFaild.
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }

    @Override
    public void setOnItemClickListener(final ReceiptBean.ListBean bean) {
        // Status 1 opens ReceiptDetail2Activity and every other status opens
        // ReceiptDetailActivity; both receive the row under the key ReceiptBean.Detail.
        if(bean.getStatus()==1){
            Intent intent = new Intent(mContext, ReceiptDetail2Activity.class);
            intent.putExtra("ReceiptBean.Detail",bean);
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, ReceiptDetailActivity.class);
            intent.putExtra("ReceiptBean.Detail",bean);
            mContext.startActivity(intent);
        }
    }
}
