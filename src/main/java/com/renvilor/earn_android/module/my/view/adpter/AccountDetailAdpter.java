/*
 * Binds each account-detail entry into an item_account row, showing its order type as the title,
 * the first sixteen characters of its creation time, and the total with a sign chosen by the
 * entry's model.
 */
package com.renvilor.earn_android.module.my.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.AccountDetailBean;

/**
 * 账户明细
 */
public class AccountDetailAdpter extends BaseQuickAdapter<AccountDetailBean.ListBean, BaseViewHolder> {

    public AccountDetailAdpter() {
        super(R.layout.item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailBean.ListBean item) {
        // substring(0, 16) requires a creation time of at least sixteen characters; a shorter
        // string throws StringIndexOutOfBoundsException and the row fails to bind.
        helper.setText(R.id.item_account_title, item.getOrder_type())
                .setText(R.id.item_account_create_time, item.getCreate_time().substring(0, 16));
        // Model 1 puts a minus sign before the total and model 2 a plus sign, so a total of 5
        // shows as -5 or +5; any other model sets no total text.
        if (item.getModel() == 1) {
            helper.setText(R.id.item_account_total, "-" + item.getTotal());
        } else if (item.getModel() == 2) {
            helper.setText(R.id.item_account_total, "+" + item.getTotal());
        }
    }
}
