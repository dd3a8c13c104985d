/*
 * Binds each level member's nickname, shortened creation time, phone and round avatar into an
 * item_level row, and shows a member count only for type 1 entries.
 */
package com.renvilor.earn_android.module.team.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.utils.GildeUtils;

public class LevelAdpter extends BaseQuickAdapter<LevelBean.ListBean, BaseViewHolder> {

    public LevelAdpter() {
        super(R.layout.item_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.ListBean item) {
        // substring keeps the first 16 characters of the creation time and throws for a shorter
        // string.
        helper.setText(R.id.item_level_nickname, item.getNickname())
                .setText(R.id.item_level_create_time, item.getCreate_time().substring(0, 16))
                .setText(R.id.item_level_phone, item.getPhone());

        GildeUtils.circleCrop(mContext, item.getFace(), helper.getView(R.id.item_level_face));

        // setGone's flag means visible: type 1 shows the count row, type 2 hides it, and any other
        // type keeps whatever the recycled row last had.
        if (item.getType() == 1) {
            helper.setGone(R.id.item_level_rl, true)
                    .setText(R.id.item_level_count, item.getCount() + "人");
        } else if (item.getType() == 2) {
            helper.setGone(R.id.item_level_rl, false);
        }
    }
}
