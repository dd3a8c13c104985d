/*
 * Binds each string item to one row. A string that parses as an int is used as a drawable resource
 * id on fanburentianjia, which is then shown. Any other string is loaded into item_sample, with
 * the delete button shown.
 */
package com.renvilor.earn_android.module.release.view.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.utils.GildeUtils;

public class TaskSampleAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TaskSampleAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // "42" parses and stays here; non-numeric or null text throws NumberFormatException
            // and goes to the catch.
            int i = Integer.valueOf(item);
            ((ImageView) helper.getView(R.id.fanburentianjia)).setImageResource(i);
            // Every branch sets all three visibilities, since a reused holder would otherwise keep
            // the previous item's state.
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
            helper.getView(R.id.item_sample).setVisibility(View.GONE);
            helper.getView(R.id.fanburentianjia).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.VISIBLE);
            GildeUtils.load(mContext, item, helper.getView(R.id.item_sample));
            helper.getView(R.id.item_sample).setVisibility(View.VISIBLE);
            helper.getView(R.id.fanburentianjia).setVisibility(View.GONE);
        }
        // Registered in both branches so delete taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_iv_pic_delete);
    }
}
