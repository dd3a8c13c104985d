/*
 * Builds a modal dialog whose input is compared with a unit price; the text view below it shows
 * (entered value − price) × sheng, updated on every edit. builder() inflates the shared layout,
 * looks up the views, hides the title, the message, btn_2 and its divider, creates the Dialog and
 * sizes the input panel to 85% of the screen width; every setter depends on it having run first.
 * setHint() supplies price and sheng, and the other chained setters fill in text and raise the
 * show* flags. show() calls setLayout(), which picks the visible views and button backgrounds from
 * the flags and then attaches the text watcher. The negative button passes the input and the
 * displayed total, minus its last character, to the caller.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvonor.iosdialog.R;

public class AlerJiajiaDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout mInput;
    private TextView mDialoguiTvTitle;
    private TextView mDialoguiTvMsg;
    private EditText mEt1;
    private TextView mEt2;
    private View mLine;
    private LinearLayout mLlContainerHorizontal;
    private Button mBtn1;
    private View mLineBtn2;
    private Button mBtn2;
    private View mLineBtn3;
    private Button mBtn3;
    private LinearLayout mLlContainerVertical;
    private Button mBtn1Vertical;
    private View mLineBtn2Vertical;
    private Button mBtn2Vertical;
    private View mLineBtn3Vertical;
    private Button mBtn3Vertical;
    /**
     * Raised by the matching setters and read only in setLayout(), so changes after show() do not
     * affect visibility.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Unit price, subtracted from the entered value; 0 until setHint() is called.
     */
    private double price;
    /**
     * Multiplier for the difference; 0 until setHint() is called, which makes every computed total
     * 0.
     */
    private int sheng;

    public AlerJiajiaDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Used only by builder() to size the input panel.
        display = windowManager.getDefaultDisplay();
    }


    public AlerJiajiaDialog builder() {

        // Inflated without a parent view; the width of mInput is then set explicitly.
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialogui_holder_alert, null);
        mInput = dialogView.findViewById(R.id.intput);
        mDialoguiTvTitle = dialogView.findViewById(R.id.dialogui_tv_title);
        mDialoguiTvTitle.setVisibility(View.GONE);
        mDialoguiTvMsg = dialogView.findViewById(R.id.dialogui_tv_msg);
        mDialoguiTvMsg.setVisibility(View.GONE);
        mEt1 = dialogView.findViewById(R.id.et_1);
        mEt2 = dialogView.findViewById(R.id.et_2);
        mLine = dialogView.findViewById(R.id.line);
        mLlContainerHorizontal = dialogView.findViewById(R.id.ll_container_horizontal);
        mBtn1 = dialogView.findViewById(R.id.btn_1);
        mLineBtn2 = dialogView.findViewById(R.id.line_btn2);
        mBtn2 = dialogView.findViewById(R.id.btn_2);
        mLineBtn3 = dialogView.findViewById(R.id.line_btn3);
        // Only btn_1 (positive) and btn_3 (negative) are used, so btn_2 and the divider before
        // btn_3 are hidden for good.
        mBtn2.setVisibility(View.GONE);
        mLineBtn3.setVisibility(View.GONE);
        mBtn3 = dialogView.findViewById(R.id.btn_3);
        mLlContainerVertical = dialogView.findViewById(R.id.ll_container_vertical);
        mBtn1Vertical = dialogView.findViewById(R.id.btn_1_vertical);
        mLineBtn2Vertical = dialogView.findViewById(R.id.line_btn2_vertical);
        mBtn2Vertical = dialogView.findViewById(R.id.btn_2_vertical);
        mLineBtn3Vertical = dialogView.findViewById(R.id.line_btn3_vertical);
        mBtn3Vertical = dialogView.findViewById(R.id.btn_3_vertical);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(dialogView);
        // 调整dialog背景大小
        mInput.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Invoked from setLayout(), so the watcher exists only once show() has run.
     */
    private void init() {
        mEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // price and sheng are read on each change, so the values from setHint() apply.
                // Both default to 0, which makes the result 0.
                String input = s.toString();
                if (input.isEmpty()) {
                    // An empty field shows a plain 0; unlike the non-empty branch, price and sheng
                    // are not applied.
                    mEt2.setText(String.format(context.getResources().getString(R.string.yuan), Double.valueOf(0)));
                } else {
                    // Input that starts with a decimal point, such as ".5", also shows 0 instead
                    // of being parsed.
                    if (input.startsWith(".")) {
                        mEt2.setText(String.format(context.getResources().getString(R.string.yuan), Double.valueOf(0)));
                    } else {
                        // (输入值 - 单价) × 剩余数量
                        mEt2.setText(String.format(context.getResources().getString(R.string.yuan),
                                ((!TextUtils.isEmpty(input) ? Double.valueOf(input) : 0.0) - price) * sheng));
                    }
                }

            }
        });
    }

    /**
     * 设置标题
     */
    public AlerJiajiaDialog setTitle(String title) {
        showTitle = true;
        // An empty title is replaced with a fixed default string; any other value is used
        // unchanged.
        if ("".equals(title)) {
            mDialoguiTvTitle.setText("标题");
        } else {
            mDialoguiTvTitle.setText(title);
        }
        return this;
    }

    //设置限制格式小数点
    public AlerJiajiaDialog setPricePoint() {
        UtlsEdit.setPricePoint(mEt1);
        return this;
    }

    //设置hint
    /**
     * @param hint  输入框提示
     * @param sheng 剩余数量
     * @param price 单价
     */
    public AlerJiajiaDialog setHint(String hint, int sheng, double price) {
        // Both values are read by the watcher on every edit, so calling this again before typing
        // changes later totals.
        this.price = price;
        this.sheng = sheng;
        if ("".equals(hint)) {
            mEt1.setHint("请输入");
        } else {
            mEt1.setHint(hint);
        }
        // Logs the received sheng and price at error level under a fixed tag.
        Log.e("传入的", "剩余数量--" + sheng + "   价格是  " + price);
        return this;
    }

    /**
     * 设置内容
     */
    public AlerJiajiaDialog setMsg(String msg) {

        showMsg = true;
        // An empty message falls back to a fixed default text.
        if ("".equals(msg)) {
            mDialoguiTvMsg.setText("内容");
        } else {
            mDialoguiTvMsg.setText(msg);
        }
        return this;
    }

    public AlerJiajiaDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 确定按钮
     *
     * @param listener 点击监听事件
     */
    public AlerJiajiaDialog setPositiveButton(String text,
                                              final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            mBtn1.setText("确定");
        } else {
            mBtn1.setText(text);
        }
        // The caller's listener runs before the dismiss and receives only the view, not the
        // entered or computed values.
        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 取消按钮
     *
     * @param listener 点击监听事件
     */
    public AlerJiajiaDialog setNegativeButton(String text,
                                              final OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            mBtn3.setText("取消");
        } else {
            mBtn3.setText(text);
        }
        mBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed total is trimmed and its final character dropped before it is
                // passed on, so the caller gets the formatted text without its last character.
                String xianshi = mEt2.getText().toString().trim();
                listener.onClick(v,
                        mEt1.getText().toString().trim(),
                        xianshi.substring(0, xianshi.length() - 1));
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * 设置布局
     */
    private void setLayout() {
        // Without a title or message, a fixed default title is shown.
        if (!showTitle && !showMsg) {
            mDialoguiTvTitle.setText("提示");
            mDialoguiTvTitle.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            mDialoguiTvTitle.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            mDialoguiTvMsg.setVisibility(View.VISIBLE);
        }

        // With no buttons configured, btn_1 becomes a single dismiss-only button with the
        // single-button background.
        if (!showPosBtn && !showNegBtn) {
            mBtn1.setText("确定");
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setBackgroundResource(R.drawable.alertdialog_single_selector);
            mBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }

        // With both buttons present, btn_1 gets the right-hand background and btn_3 the left-hand
        // one.
        if (showPosBtn && showNegBtn) {
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setBackgroundResource(R.drawable.alertdialog_right_selector);
            mBtn3.setVisibility(View.VISIBLE);
            mBtn3.setBackgroundResource(R.drawable.alertdialog_left_selector);
        }

        if (showPosBtn && !showNegBtn) {
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            mBtn3.setVisibility(View.VISIBLE);
            mBtn3.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        // The watcher is attached after the layout choices, as the last step before the dialog
        // appears.
        init();
    }

    public void show() {
        // setLayout() has to run before dialog.show(), so that visibility reflects the flags
        // raised by the setters.
        setLayout();
        dialog.show();
    }

    /**
     * Callback for the negative button, given the trimmed input and the shortened total string.
     */
    public interface OnClickListener {
        void onClick(View view, String input, String total);
    }

}
