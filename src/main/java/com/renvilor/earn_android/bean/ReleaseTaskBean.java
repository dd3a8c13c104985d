/*
 * Holds the tasks the user has released, each with its review state, run state, price, quantities,
 * pin price and count of completions.
 */
package com.renvilor.earn_android.bean;

import java.io.Serializable;
import java.util.List;

public class ReleaseTaskBean extends BaseBean {
    private List<Detail> list;

    public List<Detail> getList() {
        return list;
    }

    /**
     * A released task. auth 1 approved, 2 in review, 3 refused; status 1 running, 2 paused,
     * 3 complete, 4 ended.
     */
    public static class Detail implements Serializable {
        /**
         * Detail is Serializable, so one released task can be passed to another screen as an
         * Intent extra.
         */
        private String task_id;
        private int type;
        private int status;
        private int auth;
        private String title;
        private String details;
        /**
         * price is a double while total and top_price are strings, so parse the strings before
         * comparing or adding them.
         */
        private double price;
        private int surplus;
        private String top_price;
        private String total;
        private int stock;
        private int done_num;

        public String getTask_id() {
            return task_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Besides status, the setters cover exactly total, price, stock, surplus and top_price,
         * the fields that AddSetTopBean.DataBean returns. An entry can therefore take that reply's
         * figures in place after an add, a pin or a price change, with no refetch of the list.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getAuth() {
            return auth;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public String getTop_price() {
            return top_price;
        }

        public void setTop_price(String top_price) {
            this.top_price = top_price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getDone_num() {
            return done_num;
        }
    }
}
