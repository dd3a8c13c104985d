/*
 * Wraps an activity's shared title bar. The constructor finds the bar and its back icon, left
 * text, title, right icon and right text. Chainable setters change their text, visibility, images
 * and click listeners, and the back icon finishes the activity by default. The listener setters
 * for the back icon, right icon and right text attach only if that view is visible at call time,
 * so visibility setters must run first.
 */
package com.renvilor.earn_android.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvilor.earn_android.R;

public class TitleUtils {

    private View titleView;
    private RelativeLayout rltitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvLeft;
    private ImageView ivRight;
    private TextView tvRight;

    /**
     * @param context 上下文
     */
    public TitleUtils(Context context) {
        // The context must be an Activity; if its layout has no rl_title, every view field stays
        // null, so the setters need that bar to be present.
        titleView = ((Activity) context).findViewById(R.id.rl_title);
        if (titleView != null) {
            // View.findViewById matches the view itself first, so this returns titleView.
            rltitle = titleView.findViewById(R.id.rl_title);
            tvTitle = titleView.findViewById(R.id.tv_title);
            ivBack = titleView.findViewById(R.id.iv_back);
            tvLeft = titleView.findViewById(R.id.tv_left);
            ivRight = titleView.findViewById(R.id.iv_right);
            tvRight = titleView.findViewById(R.id.tv_right);
            // Attaches finish only if the back icon is visible when the layout loads.
            setLeftImgListening(v -> ((Activity) context).finish());

        }
    }

    public TitleUtils setBackgroundColor(int color) {
        rltitle.setBackgroundColor(color);
        return this;
    }

    public TitleUtils setIvBackGone() {
        ivBack.setVisibility(View.GONE);
        return this;
    }

    public TitleUtils setTitleText(String titleText) {
        // Null or empty text leaves the current title unchanged.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
        return this;
    }

    public TitleUtils setTvLeft(String titleText) {
        // A non-empty label replaces the back icon; null or empty text brings the back icon back
        // and hides the label.
        if (!TextUtils.isEmpty(titleText)) {
            tvLeft.setText(titleText);
            tvLeft.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.GONE);
        }
        return this;
    }


    public TitleUtils setTvRight(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            tvRight.setText(titleText);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleUtils setRightGone() {
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        return this;
    }

    public TitleUtils setRightVISIBLE() {
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);

        return this;
    }

    public TitleUtils setIvBack(int resId) {
        // A resource id of 0 or less hides the icon, and setImageResource still runs with that id.
        ivBack.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivBack.setImageResource(resId);
        return this;
    }

    public TitleUtils setIvRight(int resId) {
        ivRight.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(resId);
        return this;
    }

    /**
     * A hidden icon keeps its previous listener, so setIvBack with a positive id must come first
     * for a new listener to attach.
     */
    public TitleUtils setLeftImgListening(View.OnClickListener listener) {
        // 仅在可见时设置监听
        if (ivBack.getVisibility() == View.VISIBLE) {
            ivBack.setOnClickListener(listener);
        }

        return this;
    }

    public TitleUtils setLeftTextListening(View.OnClickListener listener) {
        // Unlike the other listener setters, this one attaches even while the label is hidden.
        tvLeft.setOnClickListener(listener);
        return this;
    }

    public TitleUtils setRightImgListening(View.OnClickListener listener) {
        // 仅在可见时设置监听
        if (ivRight.getVisibility() == View.VISIBLE) {
            ivRight.setOnClickListener(listener);
        }
        return this;
    }

    public TitleUtils setRightTextListening(View.OnClickListener listener) {
        // 仅在可见时设置监听
        if (tvRight.getVisibility() == View.VISIBLE) {
            tvRight.setOnClickListener(listener);
        }

        return this;
    }
}
