/*
 * Binds received-task entries into item_receipt rows. Each row shows the formatted price, the
 * title, and the creation time cut to sixteen characters. The task type then picks an icon, and
 * the status picks the taskStats label and colour. Taps on taskStats are passed to the adapter's
 * item-child click listener, so the owning screen can act on the entry at that position.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReceiptBean;

public class ReceiptListAdpter extends BaseQuickAdapter<ReceiptBean.ListBean, BaseViewHolder> {

    public ReceiptListAdpter() {
        super(R.layout.item_receipt);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean.ListBean item) {
        // The price goes through Double.valueOf before it is formatted with the moneyuser string
        // resource.
        helper
                .setText(R.id.taskMoney, String.format(mContext.getResources().getString(R.string.moneyuser), Double.valueOf(item.getPrice())))
                .setText(R.id.taskTitle, item.getTitle())
                .setText(R.id.task_create_time, item.getCreate_time().substring(0, 16))
                .addOnClickListener(R.id.taskStats);
        // Uses the same type-to-icon mapping as MyReleaseTaskAdpter, where type 3 uses img4 and
        // type 4 uses img3. Unknown types keep the previous icon.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.taskType, R.mipmap.img1);
                break;
            case 2:
                helper.setImageResource(R.id.taskType, R.mipmap.img2);
                break;
            case 3:
                helper.setImageResource(R.id.taskType, R.mipmap.img4);
                break;
            case 4:
                helper.setImageResource(R.id.taskType, R.mipmap.img3);
                break;
            case 5:
                helper.setImageResource(R.id.taskType, R.mipmap.img5);
                break;
            case 6:
                helper.setImageResource(R.id.taskType, R.mipmap.img6);
                break;
            case 7:
                helper.setImageResource(R.id.taskType, R.mipmap.img7);
                break;
            case 8:
                helper.setImageResource(R.id.taskType, R.mipmap.img8);
                break;
            case 9:
                helper.setImageResource(R.id.taskType, R.mipmap.img9);
                break;
        }
        // Statuses 3 and 6 get the red colour and the rest get green. A status outside 1 to 8
        // leaves the label and colour from the recycled row.
        switch (item.getStatus()) {
            case 1:     //待完成
                helper.setText(R.id.taskStats, "待完成")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
            case 2:     //待确认
                helper.setText(R.id.taskStats, "待确认")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
            case 3:     //已完成
                helper.setText(R.id.taskStats, "已完成")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.red_ff5300));
                break;
            case 4:     //已放弃
                helper.setText(R.id.taskStats, "已放弃")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
            case 5:     //申述中
                helper.setText(R.id.taskStats, "申述中")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
            case 6:     //申诉成功
                helper.setText(R.id.taskStats, "申诉成功")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.red_ff5300));
                break;
            case 7:
                helper.setText(R.id.taskStats, "申诉")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
            case 8:
                helper.setText(R.id.taskStats, "申诉失败")
                        .setTextColor(R.id.taskStats, mContext.getResources().getColor(R.color.green_1ad092));
                break;
        }
    }
}
