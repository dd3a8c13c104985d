/*
 * Binds each string item to one row. A string that parses as an int is used as a drawable resource
 * id, and the row shows item_faburewu. Any other string is loaded into item_sample, and the row
 * shows the delete button.
 */
package com.renvilor.earn_android.module.release.view.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.utils.GildeUtils;

public class TaskImageAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TaskImageAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // Integer.valueOf throws NumberFormatException for non-numeric or null text, so "42"
            // stays here and any other string falls to the catch.
            int i = Integer.valueOf(item);
            ((ImageView) helper.getView(R.id.item_sample)).setImageResource(i);
            // Each branch sets all three visibilities because row holders are reused, and a state
            // left from an earlier item would otherwise remain.
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
            helper.getView(R.id.item_sample).setVisibility(View.GONE);
            helper.getView(R.id.item_faburewu).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.VISIBLE);
            GildeUtils.load(mContext, item, helper.getView(R.id.item_sample));
            helper.getView(R.id.item_sample).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_faburewu).setVisibility(View.GONE);
        }
        // Set after both branches, so delete taps always reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_iv_pic_delete);
    }
}
