/*
 * Holds one reply of the account's money records. Gson fills the private fields by matching their
 * names to JSON keys, so renaming a field breaks the mapping.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

public class AccountDetailBean extends BaseBean {
    /**
     * Gson leaves this null when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: model 1 spent, 2 received.
     */
    public static class ListBean {
        private String order_type;
        private String create_time;
        private int model;
        private String total;

        public String getOrder_type() {
            return order_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getModel() {
            return model;
        }

        public String getTotal() {
            return total;
        }
    }
}
