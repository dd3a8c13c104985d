/*
 * Shows a list of image strings in item_task_sample cells, where each string is either a numeric
 * drawable resource id or a source handed to GildeUtils.load.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.utils.GildeUtils;
import com.renvilor.earn_android.widget.ImageViewRound;

/**
 * 审核图片的
 */
public class ExamineAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExamineAdpter() {
        super(R.layout.item_task_sample);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Integer.valueOf decides which kind the string is: "123" is used as a resource id, while
        // a non-numeric string throws NumberFormatException and falls into the catch, which loads
        // it through GildeUtils instead. The delete icon is hidden on both paths.
        try {
            ((ImageViewRound) helper.getView(R.id.item_sample)).setImageResource(Integer.valueOf(item));
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
        } catch (Exception e) {
            helper.getView(R.id.item_iv_pic_delete).setVisibility(View.GONE);
            GildeUtils.load(mContext, item, helper.getView(R.id.item_sample));
        }
        // Clicks on the delete icon are delivered through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_iv_pic_delete);
    }
}
