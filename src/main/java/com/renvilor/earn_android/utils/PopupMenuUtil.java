/*
 * Shows a full-screen popup menu of nine task tiles plus a notice with three clickable links, and
 * reports taps to one listener. _show inflates a fresh window on every call, binds views and
 * listeners, then springs the tiles up from below. _rlClickAction slides the tiles away and
 * dismisses after 300 ms, while _close dismisses at once and drops the window. One shared instance
 * holds the views, the listener and the pixel offsets between calls, so a listener set once serves
 * every later show.
 */
package com.renvilor.earn_android.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.WebActivity;

public class PopupMenuUtil {
    private static final String TAG = "PopupMenuUtil";

    /**
     * The holder class is loaded on the first call, so the single instance is created lazily.
     */
    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    /**
     * Tile labels in the same order as the tiles array in initLayout, so index i gives both the
     * label and the reported position; llTask4, for example, sits at index 2 and reports task4
     * with position 2.
     */
    int[] task = {
            R.string.task1, R.string.task2, R.string.task4,
            R.string.task3, R.string.task5, R.string.task6,
            R.string.task8, R.string.task7, R.string.task9};

    private Context mContext;
    private View rootView;
    private PopupWindow popupWindow;
    private RelativeLayout rlClick;
    private ImageView ivBtn;
    private TextView gonggao;

    private LinearLayout llTask1, llTask2, llTask3, llTask4,
            llTask5, llTask6, llTask7, llTask8, llTask9;

    //带动画
    float[] animatorProperty = null;
    /**
     * Slide distances in pixels for the closing animation: top moves the first four tiles and
     * bottom moves the other five.
     */
    int top = 0;
    int bottom = 0;

    private void _createView(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.invite_menu, null);
        popupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Neither focusable nor touchable outside, so taps outside do not dismiss it; closing goes
        // through the center button or _close.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);

        // The offsets are computed only on the first show and keep the first context's density; at
        // density 2, bottom is 420 px and the keyframes become 420, 60, -30, -30, 0.
        if (animatorProperty == null) {
            top = dip2px(context, 310);
            bottom = dip2px(context, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }

        initLayout(context);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 210 dp at density 1.5 gives
        // 315.0 + 0.5, which becomes 315.
        return (int) (dipValue * scale + 0.5f);
    }

    private void initLayout(Context context) {
        rlClick = rootView.findViewById(R.id.pop_rl_click);
        ivBtn = rootView.findViewById(R.id.pop_iv_img);
        gonggao = rootView.findViewById(R.id.gonggao);

        llTask1 = rootView.findViewById(R.id.task1);
        llTask2 = rootView.findViewById(R.id.task2);
        llTask3 = rootView.findViewById(R.id.task3);
        llTask4 = rootView.findViewById(R.id.task4);
        llTask5 = rootView.findViewById(R.id.task5);
        llTask6 = rootView.findViewById(R.id.task6);
        llTask7 = rootView.findViewById(R.id.task7);
        llTask8 = rootView.findViewById(R.id.task8);
        llTask9 = rootView.findViewById(R.id.task9);

        SpannableString courseSpannable = new SpannableString(context.getResources().getString(R.string.releasefabu));  //creating a new spannable.
        RecordClickSpan courseSpan1 = new RecordClickSpan("禁止发布条款", "http://app.example/prohibit");
        RecordClickSpan courseSpan2 = new RecordClickSpan("谨慎发布条款", "http://app.example/cautious");
        RecordClickSpan courseSpan3 = new RecordClickSpan("发布价格指导", "http://app.example/guidance");
        // Each link covers eight characters, at 34–42, 42–50 and 50–58, so the releasefabu string
        // must be at least 58 characters long or setSpan throws.
        courseSpannable.setSpan(courseSpan1, 34, 42, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        courseSpannable.setSpan(courseSpan2, 42, 50, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        courseSpannable.setSpan(courseSpan3, 50, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        gonggao.append(courseSpannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        gonggao.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件。

        rlClick.setOnClickListener(v -> {
            // Closes at once without the slide-out, then reports the center button as position 10,
            // outside the 0–8 tile range.
            _close();
            if (onClickListener != null) {
                onClickListener.onClick(v, "加号",10);
            }
        });

        LinearLayout[] tiles = {
                llTask1, llTask2, llTask4,
                llTask3, llTask5, llTask6,
                llTask8, llTask7, llTask9};
        for (int i = 0; i < tiles.length; i++) {
            // Copies i into an effectively final local so each lambda keeps its own index.
            int finalI = i;
            tiles[i].setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v, context.getResources().getString(task[finalI]), finalI);
                }
            });
        }
    }

    /**
     * Link span that opens its URL in WebActivity under its title; mContext must be an Activity
     * for the cast in onClick.
     */
    class RecordClickSpan extends ClickableSpan {//继承ClickableSpan用来重写updateDrawState方法
        private String mString;
        private String title;

        public RecordClickSpan(String title, String string) {
            mString = string;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {//点击事件监听
            TextView textView = (TextView) widget;
            // A transparent highlight keeps the tapped link from staying tinted.
            textView.setHighlightColor(Color.parseColor("#00ffffff"));
            WebActivity.launch((Activity) mContext, title, mString);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.green_5687e2));//设置超链接文字颜色
            ds.setUnderlineText(false);//去掉下划线
        }
    }

    public interface OnClickListener {
        void onClick(View view, String name, int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * popwindow 弹出动画
     */
    private void _openPopupWindowAction() {
        // The tiles share the same keyframes but run for 430, 500 or 570 ms, so they land at
        // staggered times.
        _startAnimation(llTask1, 500, animatorProperty);
        _startAnimation(llTask2, 430, animatorProperty);
        _startAnimation(llTask3, 430, animatorProperty);
        _startAnimation(llTask4, 500, animatorProperty);
        _startAnimation(llTask5, 500, animatorProperty);
        _startAnimation(llTask6, 430, animatorProperty);
        _startAnimation(llTask7, 430, animatorProperty);
        _startAnimation(llTask8, 500, animatorProperty);
        _startAnimation(llTask9, 570, animatorProperty);
    }

    /**
     * popwindow 关闭动画
     */
    public void _rlClickAction() {
        // Returns when the menu was never shown, since only _show binds these views.
        if (ivBtn == null || rlClick == null) {
            return;
        }
        _closeAnimation(llTask1, 300, top);
        _closeAnimation(llTask2, 200, top);
        _closeAnimation(llTask3, 200, top);
        _closeAnimation(llTask4, 300, top);
        _closeAnimation(llTask5, 300, bottom);
        _closeAnimation(llTask6, 200, bottom);
        _closeAnimation(llTask7, 200, bottom);
        _closeAnimation(llTask8, 300, bottom);
        _closeAnimation(llTask9, 300, bottom);

        // Waits 300 ms, the longest close duration, so the tiles finish moving before the window
        // goes.
        rlClick.postDelayed(new Runnable() {
            @Override
            public void run() {
                _close();
            }
        }, 300);
    }

    /**
     * 弹出窗口
     */
    public void _show(Context context, View parent) {

        // Inflates new views on each call, so bindings from an earlier show are replaced.
        _createView(context);

        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    /**
     * 关闭菜单
     */
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference makes _isShowing return false and lets the next _show start
            // from scratch.
            popupWindow = null;
        }
    }

    /**
     * 判断菜单是否显示
     */
    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }


    private void _closeAnimation(final View view, final int time, final int next) {

        // Moves the tile from its laid-out position down by next pixels.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
                0f, next);

        anim.setDuration(time);
        anim.start();

    }

    private void _startAnimation(final View view, final int time, float[] f) {

        // translationY passes through each value in f in turn over the whole duration.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", f);

        anim.setDuration(time);
        anim.start();

    }
}
