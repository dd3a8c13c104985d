/*
 * Drives the list of tasks the logged-in user has released: it loads pages of them, opens a task's
 * detail, and turns each row button into a dialog or a server call. Every server call reads the
 * user id from PreferencesUtils and runs through RxTransformer.switchSchedulers. On success it
 * edits the same ReleaseTaskBean.Detail row object in place, then asks the view to redraw with
 * notifyDataSetChanged. Edit buttons whose view is selected only show a pause prompt; otherwise
 * they open an input dialog whose confirm handler feeds the matching request. A row's status moves
 * between 1 and 2 through suspend and start.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.AddSetTopBean;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CMyReleaseTask;
import com.renvilor.earn_android.module.my.model.MMyReleaseTaskImpl;
import com.renvilor.earn_android.module.my.view.ExamineListActivity;
import com.renvilor.earn_android.module.my.view.ModifyActivity;
import com.renvilor.earn_android.module.my.view.MyReleaseTaskDetailActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import torvonor.iosdialog.widget.AlerInPutDialog;
import torvonor.iosdialog.widget.AlerJiajiaDialog;
import torvonor.iosdialog.widget.AlertDialog;

/**
 * The model is created in the constructor as a new MMyReleaseTaskImpl; mView, mModel and mContext
 * are inherited from BasePresenter.
 */
public class PMyReleaseTaskImpl extends BasePresenter<CMyReleaseTask.IVMyReleaseTask,MMyReleaseTaskImpl> implements CMyReleaseTask.IPMyReleaseTask {

    public PMyReleaseTaskImpl(Context mContext, CMyReleaseTask.IVMyReleaseTask mView) {
        super(mContext, mView, new MMyReleaseTaskImpl());
    }

    /**
     * Does nothing at all when isLogin() is false, so neither view callback fires. The int page is
     * sent as text, e.g. 3 becomes "3".
     */
    @Override
    public void getMyRelease(final int page) {
        if(isLogin())
        mModel.getMyTask(PreferencesUtils.getString("uid"),page+"").compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<ReleaseTaskBean>() {
            @Override
            public void onSuccess(ReleaseTaskBean releaseTaskBean) {
                // Page 1 replaces the shown rows through setMyRelease; any other page, e.g. 2, is
                // handed to loadMyRelease instead.
                if(page==1)
                mView.setMyRelease(releaseTaskBean.getList());
                else mView.loadMyRelease(releaseTaskBean.getList());
            }

            @Override
            public void onFail(Throwable e) {
                // A failure carries no page number, so a failed first page and a failed later page
                // reach the view the same way.
                mView.showFaild();
            }
        });
    }

    /**
     * Passes the whole row under the key ReleaseTaskBean.Detail; the detail screen must read that
     * same key.
     */
    @Override
    public void setOnItemClickListener(ReleaseTaskBean.Detail bean) {
        Intent intent = new Intent(mContext, MyReleaseTaskDetailActivity.class);
        intent.putExtra("ReleaseTaskBean.Detail",bean);
        mContext.startActivity(intent);
    }

    @Override
    public void setOnItemChildClickListener(final ReleaseTaskBean.Detail bean, View view) {
        // Dispatches on the clicked child's id; ids not listed here match no case and do nothing.
        switch (view.getId()) {
            case R.id.item_line_off://正常暂停状态切换
                // Status 1 asks the server to pause and status 2 to resume; each success flips the
                // local status, so the next click takes the other branch. Any other status ignores
                // the click.
                if (bean.getStatus() == 1) suspend(bean);
                else if (bean.getStatus() == 2) start(bean);
                break;
            case R.id.item_tv_xiugai://修改
                // A selected view only gets the pause prompt, with the action word put in front of
                // it; an unselected one opens ModifyActivity with tid and type as string extras,
                // the int type turned to text.
                if (view.isSelected()) show("修改",bean);
                else toActivity(ModifyActivity.class, new String[]{"tid","type"}, new String[]{bean.getTask_id(),bean.getType()+""});
                break;
            // Both review ids open the same ExamineListActivity with the task id as tid.
            case R.id.item_tv_shentu://审图
                toActivity(ExamineListActivity.class, new String[]{"tid"}, new String[]{bean.getTask_id()});
                break;
            case R.id.item_tv_shentu1://审图
                toActivity(ExamineListActivity.class, new String[]{"tid"}, new String[]{bean.getTask_id()});
                break;
            // Adding quantity, pinning and raising the price follow the same rule: a selected view
            // shows the pause prompt, an unselected one opens that action's input dialog.
            case R.id.item_tv_zhui://追加数量
                if (view.isSelected()) show("加量",bean);
                else zhui(bean);
                break;
            case R.id.item_tv_zhi://置顶
                if (view.isSelected()) show("置顶",bean);
                else zhi(bean);
                break;
            case R.id.item_tv_jiajia://加价
                if (view.isSelected()) show("加价",bean);
                else jiajia(bean);
                break;
        }
    }

    /**
     * Shows a price input seeded with the row's surplus and price; the confirm handler sits on the
     * negative button and the cancel handler on the positive one.
     */
    private void jiajia(final ReleaseTaskBean.Detail bean) {
        new AlerJiajiaDialog(mContext).builder()
                .setHint("请输入加价的价格",bean.getSurplus(),bean.getPrice()).setPricePoint().setMsg("加价的价格")
                .setNegativeButton("确定", new AlerJiajiaDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, String price,String total)
                    { double extra=TextUtils.isEmpty(total)?0:Double.valueOf(total);
                        // The dialog hands over (price, total) but updatePrice takes (total,
                        // price), so the two strings swap places at this call.
                        if(extra>0)
                        updatePrice(total,price,bean);
                        else NToast.shortToast(mContext,"抱歉，输入金额须大于之前价格");
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Sends uid, total, price and task id; on code 1 the reply's data supplies the new total and
     * price.
     */
    private void updatePrice(String total,String price, final ReleaseTaskBean.Detail bean) {
        mModel.updatePrice(PreferencesUtils.getString("uid"),total,price,bean.getTask_id())
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<AddSetTopBean>() {
                    @Override
                    public void onSuccess(AddSetTopBean baseBean) {
                        // Code 1 copies the server's total and price into the row. Code 2 toasts
                        // and opens recharge if logged in. Code 0 only toasts. Any other code
                        // leaves the row as it was with no message; a failed request says so.
                        if (baseBean.getCode()==1) {
                            bean.setTotal(baseBean.getData().getTotal());
                            bean.setPrice(baseBean.getData().getPrice());
                            mView.notifyDataSetChanged();
                        }else if (baseBean.getCode()==2){
                            NToast.shortToast(mContext, baseBean.getMsg());
                            toIfLogin(RechargeActivity.class);
                        }
                        else if(baseBean.getCode()==0) {
                            NToast.shortToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

    /**
     * Pauses the task on the server. Only code 1 changes the row, setting status 2 so the toggle
     * calls start next time; other codes are silent, and a failed request shows a toast.
     */
    private void suspend(final ReleaseTaskBean.Detail bean) {
        mModel.suspend(bean.getTask_id(), PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                       if(baseBean.getCode()==1){
                           bean.setStatus(2);
                           mView.notifyDataSetChanged();
                       }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

    /**
     * Mirror of suspend: code 1 sets the status back to 1, so the next toggle calls suspend.
     */
    private void start(final ReleaseTaskBean.Detail bean) {
        mModel.start(bean.getTask_id(), PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(baseBean.getCode()==1){
                            bean.setStatus(1);
                            mView.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

    /**
     * Both buttons just close the dialog. The message is the action followed by the pause prompt.
     */
    private void show(String action,final ReleaseTaskBean.Detail bean) {
        new AlertDialog(mContext).builder()
                .setTitle("温馨提示")
                .setMsg(action+"请先暂停任务")
                .setNegativeButton(mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
    //追加数量
    private void zhui(final ReleaseTaskBean.Detail bean) {
        // Asks for an extra quantity; the hint also gets a value built from the row's price and
        // top price. Both strings the dialog returns go to addstock unchanged.
        new AlerInPutDialog(mContext).builder()
                .setHint("请输入追加的数量",bean.getPrice()+Double.valueOf(bean.getTop_price())).setMsg("追加的数量")
                .setNegativeButton("确定", new AlerInPutDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, String input, String totalPrice) {
                        addstock(bean,input,totalPrice);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Same reply codes as updatePrice, but code 1 copies stock, total and surplus from the reply
     * into the row.
     */
    private void addstock(final ReleaseTaskBean.Detail bean, String input, String totalPrice) {
        mModel.addstock(bean.getTask_id(),input,totalPrice, PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<AddSetTopBean>() {
                    @Override
                    public void onSuccess(AddSetTopBean baseBean) {
                        if (baseBean.getCode()==1) {
                            bean.setStock(baseBean.getData().getStock());
                            bean.setTotal(baseBean.getData().getTotal());
                            bean.setSurplus(baseBean.getData().getSurplus());
                            mView.notifyDataSetChanged();
                        }else if (baseBean.getCode()==2){
                            NToast.shortToast(mContext, baseBean.getMsg());
                            toIfLogin(RechargeActivity.class);
                        }
                        else if(baseBean.getCode()==0) {
                            NToast.shortToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

    private void zhi(final ReleaseTaskBean.Detail bean) {
        // Asks for a pin unit price, with the row's surplus passed to the hint; the input and
        // total go straight to setTop.
        new AlerInPutDialog(mContext).builder()
                .setHint("请输入置顶单价",bean.getSurplus()).setPricePoint().setMsg("置顶的单价")
                .setNegativeButton("确定", new AlerInPutDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, String input, String totalPrice) {
                        setTop(bean,input,totalPrice);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Code 1 copies top_price and total from the reply into the row; codes 2 and 0 behave as in
     * updatePrice.
     */
    private void setTop(final ReleaseTaskBean.Detail bean, String input, String totalPrice) {
        mModel.setTop(bean.getTask_id(),input,totalPrice, PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<AddSetTopBean>() {
                    @Override
                    public void onSuccess(AddSetTopBean baseBean) {
                        if (baseBean.getCode()==1) {
                            bean.setTop_price(baseBean.getData().getTop_price());
                            bean.setTotal(baseBean.getData().getTotal());
                            mView.notifyDataSetChanged();
                        }else if (baseBean.getCode()==2){
                            NToast.shortToast(mContext, baseBean.getMsg());
                            toIfLogin(RechargeActivity.class);
                        }
                        else if(baseBean.getCode()==0) {
                            NToast.shortToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

}
