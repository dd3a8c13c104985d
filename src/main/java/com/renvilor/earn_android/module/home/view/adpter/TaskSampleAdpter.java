/*
 * Shows sample images from strings: an item that parses as an integer is used as a drawable
 * resource id, and any other item is handed to GildeUtils.load as an image source.
 */
package com.renvilor.earn_android.module.home.view.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.utils.GildeUtils;
import com.renvilor.earn_android.widget.ImageViewRound;

public class TaskSampleAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TaskSampleAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For "42", Integer.valueOf succeeds and setImageResource runs; for a file path, the
        // NumberFormatException lands in the catch and the loader is used instead. The delete icon
        // is hidden in both cases.
        try {
            ((ImageViewRound) helper.getView(R.id.item_sample)).setImageResource(Integer.valueOf(item));
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
        } catch (Exception e) {
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
            GildeUtils.load(mContext, item, helper.getView(R.id.item_sample));
        }
        // Registered even though the icon is hidden, so the adapter's child-click callback still
        // receives this id.
        helper.addOnClickListener(R.id.item_iv_pic_delete);
    }
}
