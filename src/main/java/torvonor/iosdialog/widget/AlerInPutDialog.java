/*
 * Builds a modal dialog with one numeric input whose total, entered amount times a unit price, is
 * shown live in a second text view. builder() inflates the layout, looks up the views, hides the
 * title, the message, btn_2 and its divider, creates the Dialog and sets the input panel to 85% of
 * the screen width; it must run before any setter, because the setters use those views and the
 * dialog. The chained setters fill in text and raise the show* flags. show() runs setLayout(),
 * which reads the flags to choose the visible views and button backgrounds and attaches the text
 * watcher, and then shows the dialog. The negative button hands the typed text and the shown total
 * to the caller's listener.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

public class AlerInPutDialog {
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
     * Each flag is raised by its matching setter and read only in setLayout(), so a setter called
     * after show() changes text but not visibility.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Unit price from setHint(); it stays 0 unless setHint() is called.
     */
    private double price;

    public AlerInPutDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept only so that builder() can read the screen width.
        display = windowManager.getDefaultDisplay();
    }


    public AlerInPutDialog builder() {

        // Inflated without a parent view; the width of the input panel is set explicitly further
        // down instead.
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
        // btn_3 are hidden here and never shown again.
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
     * Called from setLayout(), so the watcher is attached when show() runs, not in builder().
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
                // price is read on each change, so the value from setHint() applies. If setHint()
                // was never called, price stays 0 and every total is 0.
                String input = s.toString();
              // A cleared field shows 0 × price, which is 0 formatted through R.string.yuan.
              if (input.isEmpty()){
                    mEt2.setText(String.format(context.getResources().getString(R.string.yuan), Double.valueOf("0") * price));
              }else {
                  // Input that begins with a decimal point, such as ".5", is shown as a 0 total
                  // rather than being parsed.
                  if (input.startsWith(".")){
                      mEt2.setText(String.format(context.getResources().getString(R.string.yuan), Double.valueOf("0") * price));
                  }else {
                      // Example: input "3" with price 2.5 gives 7.5, formatted with R.string.yuan.
                      mEt2.setText(String.format(context.getResources().getString(R.string.yuan), Double.valueOf(input) * price));
                  }
              }
            }
        });
    }

    /**
     * 设置标题
     */
    public AlerInPutDialog setTitle(String title) {
        showTitle = true;
        // An empty title is replaced with a fixed default string; any other value, including null,
        // is passed on unchanged.
        if ("".equals(title)) {
            mDialoguiTvTitle.setText("标题");
        } else {
            mDialoguiTvTitle.setText(title);
        }
        return this;
    }

    //设置限制格式小数点
    public AlerInPutDialog setPricePoint() {
        UtlsEdit.setPricePoint(mEt1);
        return this;
    }

    //设置hint
    /**
     * @param hint  输入框提示
     * @param price 单价
     */
    public AlerInPutDialog setHint(String hint, double price) {
        // Stored for the text watcher, which reads it on every edit, so the latest call wins.
        this.price = price;
        if ("".equals(hint)) {
            mEt1.setHint("请输入");
        } else {
            mEt1.setHint(hint);
        }
        return this;
    }

    /**
     * 设置内容
     */
    public AlerInPutDialog setMsg(String msg) {

        showMsg = true;
        if ("".equals(msg)) {
            mDialoguiTvMsg.setText("内容");
        } else {
            mDialoguiTvMsg.setText(msg);
        }
        return this;
    }

    public AlerInPutDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 确定按钮
     *
     * @param listener 点击监听事件
     */
    public AlerInPutDialog setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            mBtn1.setText("确定");
        } else {
            mBtn1.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed after it returns; the
        // listener receives only the clicked view, not the input.
        mBtn1.setOnClickListener(new View.OnClickListener()
        {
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
    public AlerInPutDialog setNegativeButton(String text,
                                             final OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            mBtn3.setText("取消");
        } else {
            mBtn3.setText(text);
        }
        // The listener receives the trimmed input and the trimmed total exactly as displayed,
        // including the R.string.yuan formatting.
        mBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,
                        mEt1.getText().toString().trim(),
                        mEt2.getText().toString().trim());
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * 设置布局
     */
    private void setLayout() {
            // With neither a title nor a message set, a fixed default title is shown so that the
            // dialog is never headless.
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

        // With no button configured, btn_1 becomes a lone button that only dismiss the dialog,
        // styled with the single-button background.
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

        // With both buttons set, btn_1 takes the right-side background and btn_3 the left-side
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

        // Attaching the watcher last means the total starts tracking edits only from the first
        // show().
        init();
    }

    public void show() {
        // The layout must be applied before dialog.show(), so that the flags set by the chained
        // setters decide what is visible on screen.
        setLayout();
        dialog.show();
    }

    /**
     * Callback for the negative button: the raw input and the formatted total, both as trimmed
     * strings.
     */
    public interface OnClickListener {
        void onClick(View view, String input, String total);
    }

}
