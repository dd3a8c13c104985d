/*
 * Binds review entries into item_examine rows. Each row shows the submitter's face as a circular
 * image and the phone number, and has two clickable action rows. It also holds a nested two-column
 * grid of the submitted images, and the action visibility and label are chosen from the entry's
 * status. Clicks on rl_1 and rl_2 go to the owner's item-child click listener, while tapping a
 * grid image opens ViewPageImageActivity at that image. Every bind builds a fresh ExamineAdpter
 * for the nested grid.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.utils.GildeUtils;

import java.util.List;

public class ExamineListAdpter extends BaseQuickAdapter<ExamineListBean.ListBean, BaseViewHolder> {

    public ExamineListAdpter() {
        super(R.layout.item_examine);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineListBean.ListBean item) {

        GildeUtils.circleCrop(mContext, item.getFace(), (ImageView) helper.getView(R.id.item_iv_image));
        // rl_1 and rl_2 clicks reach BaseQuickAdapter's item-child click listener together with
        // this row's position.
        helper.setText(R.id.item_tv_phone, item.getPhone())
                .addOnClickListener(R.id.rl_1)
                .addOnClickListener(R.id.rl_2);

        RecyclerView recyclerView = helper.getView(R.id.item_rv_image);
        // A new inner adapter and layout manager are attached on each bind, so a recycled row does
        // not keep the previous entry's images or click listener.
        final ExamineAdpter examineAdpter = new ExamineAdpter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(examineAdpter);
        // Copies the inner adapter's strings into an array and opens the image pager at the tapped
        // index. The cast requires mContext to be an Activity, or it throws ClassCastException.
        examineAdpter.setOnItemClickListener((adapter, view1, position) -> {
            List<String> mlist = adapter.getData();
            String[] strings = new String[mlist.size()];
            for (int i = 0; i < mlist.size(); i++) {
                strings[i] = mlist.get(i);
            }
            ViewPageImageActivity.launch((Activity) mContext, strings, position, "");
        });
        // The entry's image list goes to the inner adapter after the listener is set. Each string
        // is then shown through ExamineAdpter's resource-id or GildeUtils path.
        examineAdpter.setNewData(item.getExamine());

        // Status 2 shows both action rows with their labels. Statuses 3, 5, 6, 7 and 8 hide rl_1
        // and the line and show a status label; 5 and 7 show the same label. Status 2 shows the
        // line again, and other statuses leave the recycled state as it was.
        switch (item.getStatus()) {
            case 2:
                // In BaseViewHolder the setGone flag means visible: true sets VISIBLE and false
                // sets GONE. Here every true makes its view show.
                helper.setGone(R.id.rl_1, true)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, true)
                        .setText(R.id.tongguo, "通过")
                        .setText(R.id.complaint, "投诉");
                break;
            case 3:
                helper.setGone(R.id.rl_1, false)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, false)
                        .setText(R.id.tongguo, "已通过");
                break;
            case 5:
                helper.setGone(R.id.rl_1, false)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, false)
                        .setText(R.id.tongguo, "投诉中");
                break;
            case 6:
                helper.setGone(R.id.rl_1, false)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, false)
                        .setText(R.id.tongguo, "申诉成功");
                break;
            case 7:
                helper.setGone(R.id.rl_1, false)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, false)
                        .setText(R.id.tongguo, "投诉中");
                break;
            case 8:
                helper.setGone(R.id.rl_1, false)
                        .setGone(R.id.rl_2, true)
                        .setGone(R.id.line, false)
                        .setText(R.id.tongguo, "申诉失败");
                break;
        }
    }
}
