/*
 * Displays each image string in an item_receipt_detail_image cell by passing it to
 * GildeUtils.load, with no click handling or other per-item state.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.utils.GildeUtils;

public class ReceiptDetailImageAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReceiptDetailImageAdpter() {
        super(R.layout.item_receipt_detail_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast requires item_sample to be an ImageView or a subclass of it.
        GildeUtils.load(mContext, item, (ImageView) helper.getView(R.id.item_sample));
    }
}
