/*
 * Binds the user's released tasks into item_release_task rows. Each row shows the title, a
 * formatted price, the stock and the done count, and registers child clicks for seven action
 * views. The entry's auth value picks the first branch: for auth 1, the status then decides the
 * status label and colour, which buttons show, their selected state, and the pause or start
 * toggle. Auth 2 and 3 show a fixed label and hide the actions. Finally the task type picks the
 * row's icon.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReleaseTaskBean;

public class MyReleaseTaskAdpter extends BaseQuickAdapter<ReleaseTaskBean.Detail, BaseViewHolder> {

    public MyReleaseTaskAdpter() {
        super(R.layout.item_release_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseTaskBean.Detail item) {
        // The total goes through Double.valueOf before it is formatted with the moneyuser string
        // resource.
        helper.setText(R.id.item_tv_title, item.getTitle())
                .setText(R.id.item_tv_price, String.format(mContext.getResources().getString(R.string.moneyuser), Double.valueOf(item.getTotal())))
                .setText(R.id.item_tv_stock, "" + item.getStock())
                .setText(R.id.item_tv_done_num, "" + item.getDone_num())
                .addOnClickListener(R.id.item_tv_xiugai)
                .addOnClickListener(R.id.item_tv_jiajia)
                .addOnClickListener(R.id.item_tv_zhui)
                .addOnClickListener(R.id.item_tv_zhi)
                .addOnClickListener(R.id.item_tv_shentu)
                .addOnClickListener(R.id.item_line_off)
                .addOnClickListener(R.id.item_tv_shentu1);

        // These views are fetched directly because setSelected is called on them, and
        // BaseViewHolder's chained setters are not used for it.
        TextView item_tv_xiugai = helper.getView(R.id.item_tv_xiugai);
        TextView item_tv_status = helper.getView(R.id.item_tv_status);
        TextView item_tv_zhui = helper.getView(R.id.item_tv_zhui);
        TextView item_tv_jiajia = helper.getView(R.id.item_tv_jiajia);
        TextView item_tv_zhi = helper.getView(R.id.item_tv_zhi);
        // Auth 1 is the only branch that looks at status; other auth values skip status entirely.
        if (item.getAuth() == 1) {
            // Status 1 shows the green status label and all actions except item_tv_shentu1, marks
            // four buttons selected, and makes the toggle read "off" with the zanting icon.
            if (item.getStatus() == 1) {
                item_tv_status.setText(mContext.getString(R.string.statusding));
                item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green_1ad092));
                item_tv_status.setVisibility(View.VISIBLE);
                // setVisible switches between VISIBLE and INVISIBLE, which keeps the layout space,
                // while setGone further down uses GONE, which removes it.
                helper
                        .setVisible(R.id.item_tv_xiugai, true)
                        .setVisible(R.id.item_tv_zhui, true)
                        .setVisible(R.id.item_tv_off, true)
                        .setVisible(R.id.item_tv_shentu1, false)
                        .setVisible(R.id.item_tv_zhi, true)
                        .setVisible(R.id.item_line_off, true)
                        .setVisible(R.id.item_tv_shentu, true)
                        .setVisible(R.id.item_tv_jiajia, true)
                        .setVisible(R.id.tltleLine, true)
                        .setVisible(R.id.linebtn, true)
                        .setText(R.id.item_tv_off, mContext.getString(R.string.off))
                        .setImageResource(R.id.item_iv_off, R.mipmap.zanting);
                item_tv_xiugai.setSelected(true);
                item_tv_zhui.setSelected(true);
                item_tv_zhi.setSelected(true);
                item_tv_jiajia.setSelected(true);
            } else if (item.getStatus() == 2) {
                item_tv_status.setText(mContext.getString(R.string.statusoff));
                item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green_1ad092));
                item_tv_status.setVisibility(View.GONE);
                helper
                        .setVisible(R.id.item_tv_xiugai, true)
                        .setVisible(R.id.item_tv_zhui, true)
                        .setVisible(R.id.item_tv_shentu1, false)
                        .setVisible(R.id.item_line_off, true)
                        .setVisible(R.id.item_tv_off, true)
                        .setVisible(R.id.item_tv_zhi, true)
                        .setVisible(R.id.item_tv_shentu, true)
                        .setVisible(R.id.item_tv_jiajia, true)
                        .setVisible(R.id.tltleLine, true)
                        .setVisible(R.id.linebtn, true)
                        .setText(R.id.item_tv_off, mContext.getString(R.string.start))
                        .setImageResource(R.id.item_iv_off, R.mipmap.start);
                item_tv_xiugai.setSelected(false);
                item_tv_zhui.setSelected(false);
                item_tv_zhi.setSelected(false);
                item_tv_jiajia.setSelected(false);
            } else if (item.getStatus() == 3) {
                item_tv_status.setText(mContext.getString(R.string.statusComplete));
                item_tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_333));
                item_tv_status.setVisibility(View.VISIBLE);
                item_tv_xiugai.setSelected(false);
                item_tv_zhui.setSelected(false);
                item_tv_zhi.setSelected(false);
                item_tv_jiajia.setSelected(false);
                helper
                        .setGone(R.id.item_tv_xiugai, false)
                        .setGone(R.id.item_tv_zhui, false)
                        .setGone(R.id.item_line_off, false)
                        .setGone(R.id.item_tv_zhi, false)
                        .setGone(R.id.item_tv_shentu, false)
                        .setGone(R.id.item_tv_jiajia, false)
                        .setGone(R.id.item_tv_shentu1, true)
                        .setGone(R.id.tltleLine, false)
                        .setGone(R.id.linebtn, false)
                        .setText(R.id.item_tv_off, mContext.getString(R.string.off))
                        .setImageResource(R.id.item_iv_off, R.mipmap.zanting);
            } else if (item.getStatus() == 4) {
                // Status 4 hides the label and removes the action views, but it does not touch
                // linebtn, the toggle, or the selected state, so those keep their previous values
                // on a recycled row.
                item_tv_status.setVisibility(View.GONE);
                item_tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_333));
                helper
                        .setGone(R.id.item_tv_xiugai, false)
                        .setGone(R.id.item_tv_zhui, false)
                        .setGone(R.id.item_line_off, false)
                        .setGone(R.id.item_tv_zhi, false)
                        .setGone(R.id.item_tv_shentu1, false)
                        .setGone(R.id.item_tv_jiajia, false)
                        .setGone(R.id.item_tv_shentu, false)
                        .setGone(R.id.tltleLine, false);
            }
        } else if (item.getAuth() == 2) { //审核中
            // Auth 2 shows a fixed green label and removes the actions, except item_tv_jiajia,
            // whose visibility is not set here.
            item_tv_status.setText("审核中");
            item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green_1ad092));
            item_tv_status.setVisibility(View.VISIBLE);
            helper
                    .setGone(R.id.item_tv_xiugai, false)
                    .setGone(R.id.item_tv_zhui, false)
                    .setGone(R.id.item_tv_shentu1, false)
                    .setGone(R.id.item_line_off, false)
                    .setGone(R.id.item_tv_zhi, false)
                    .setGone(R.id.item_tv_shentu, false)
                    .setGone(R.id.tltleLine, false)
                    .setGone(R.id.linebtn, false);

        } else if (item.getAuth() == 3) {
            // Auth 3 shows a fixed gray label and removes the same views as auth 2, again leaving
            // item_tv_jiajia as it was.
            item_tv_status.setText("已拒绝");
            item_tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_333));
            item_tv_status.setVisibility(View.VISIBLE);
            helper
                    .setGone(R.id.item_tv_xiugai, false)
                    .setGone(R.id.item_tv_zhui, false)
                    .setGone(R.id.item_line_off, false)
                    .setGone(R.id.item_tv_zhi, false)
                    .setGone(R.id.item_tv_shentu1, false)
                    .setGone(R.id.item_tv_shentu, false)
                    .setGone(R.id.tltleLine, false)
                    .setGone(R.id.linebtn, false);
        }

        // Types 1 to 9 pick an icon, with type 3 mapped to img4 and type 4 to img3. Any other type
        // leaves the icon that the recycled view already had.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img1);
                break;
            case 2:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img2);
                break;
            case 3:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img4);
                break;
            case 4:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img3);
                break;
            case 5:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img5);
                break;
            case 6:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img6);
                break;
            case 7:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img7);
                break;
            case 8:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img8);
                break;
            case 9:
                helper.setImageResource(R.id.item_iv_image, R.mipmap.img9);
                break;
        }
    }
}
