/*
 * Binds each message into an item_xiaoxi row, showing either its image or its expandable text body
 * but not both, with the push time written into two fields.
 */
package com.renvilor.earn_android.module.team.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.XiaoXiBean;
import com.renvilor.earn_android.utils.GildeUtils;

public class XiaoXiAdpter extends BaseQuickAdapter<XiaoXiBean.ListBean, BaseViewHolder> {

    public XiaoXiAdpter(int layoutResId) {
        super(R.layout.item_xiaoxi);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoXiBean.ListBean item) {
        helper.setText(R.id.news_remind_time, item.getPush_time())
                .setText(R.id.news_remind_title, item.getTitle())
                .setText(R.id.news_remind_date, item.getPush_time());
        // A non-empty image URL hides the text body; an empty one hides the image and shows the
        // content. getImg must not be null here, since equals is called on it.
        if (!item.getImg().equals("")) {
            helper.setGone(R.id.item_img, true)
                    .setGone(R.id.news_remind_content, false);
            GildeUtils.load(mContext, item.getImg(), helper.getView(R.id.item_img));
        } else {
            helper.setGone(R.id.item_img, false)
                    .setGone(R.id.news_remind_content, true);
            // The view is fetched as ExpandableTextView so its own setText is used for the body.
            ExpandableTextView news_remind_content = helper.getView(R.id.news_remind_content);
            news_remind_content.setText(item.getContent());
        }

    }
}
