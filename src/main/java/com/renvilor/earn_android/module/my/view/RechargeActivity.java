/*
 * Lets the user enter an amount and top up by WeChat or Alipay. The two check boxes act as one
 * choice, and confirm sends the trimmed amount either to the presenter's wxPay, along with the
 * WeChat API object, or to aliPay. The presenter's answer arrives in setPay: a JSON reply with
 * code "0" shows its message, and any reply that fails JSON parsing goes to the Alipay PayTask on
 * a new thread. That thread posts the result to mHandler, which shows a success or failure toast.
 */
package com.renvilor.earn_android.module.my.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.PayResult;
import com.renvilor.earn_android.module.my.contract.CRecharge;
import com.renvilor.earn_android.module.my.presenter.PRechargeImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.Util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity<PRechargeImpl> implements CRecharge.IVRecharge {
    @BindView(R.id.price)
    EditText mPrice;
    @BindView(R.id.wx)
    CheckBox mWx;
    @BindView(R.id.aliyun)
    CheckBox mAliyun;
    @BindView(R.id.confirmrecharge)
    Button mConfirmrecharge;

    /**
     * WeChat API instance created in initView and passed to the presenter on each WeChat payment.
     */
    private IWXAPI api;

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.recharge);
    }

    @Override
    protected void initView() {
        super.initView();
        // The right-hand title text opens AccountDetailedActivity with "1" in the value array,
        // where TiXianActivity passes "2".
        mTitleUtils.setTvRight("账户明细").setRightTextListening((v) -> {
            toActivity(AccountDetailedActivity.class, new String[]{"accounts", "phone"}, new String[]{"1", "账户明细"});
        });
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        Util.setPricePoint(mPrice);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRechargeImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void result(int result) {

    }

    @OnClick({R.id.wx, R.id.aliyun, R.id.confirmrecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                // Checking one box unchecks the other, so at most one method is selected after any
                // tap.
                mWx.setChecked(true);
                mAliyun.setChecked(false);
                break;
            case R.id.aliyun:
                mWx.setChecked(false);
                mAliyun.setChecked(true);
                break;
            case R.id.confirmrecharge:
                // Confirm goes to Alipay whenever WeChat is not checked, including when neither
                // box is checked.
                if (mWx.isChecked()) {
                    mPresenter.wxPay(mPrice.getText().toString().trim(), api);
                } else {
                    mPresenter.aliPay(mPrice.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Message code that tags the Alipay result; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        NToast.shortToast(mContext, "支付成功");
                    } else {
                        NToast.shortToast(mContext, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝
     *
     * @param response
     */
    @Override
    public void setPay(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when a key is missing, so a JSON reply without code
            // or msg also falls through to the payment branch below.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // With valid JSON, any other code shows nothing.
            if (code.equals("0")) {
                NToast.show(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // 返回内容不是JSON时作为支付宝订单信息发起支付
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(this);
                Map<String, String> result = alipay.payV2(response, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            // payV2 runs on its own thread, not the caller's, and its result comes back only
            // through mHandler.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
}
