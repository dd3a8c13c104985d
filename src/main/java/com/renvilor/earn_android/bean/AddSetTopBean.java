/*
 * Carries the figures the server returns after a task is changed. They sit in the nested data
 * object, and Gson fills every field by name.
 */
package com.renvilor.earn_android.bean;

/**
 * The task's new figures after an added quantity, a pin to top or a raised price.
 */
public class AddSetTopBean extends BaseBean {
    /**
     * Null when the reply carries no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private double price;
        private int stock;
        private int surplus;
        /**
         * total and top_price stay strings while price is a double, so parse them before any
         * arithmetic.
         */
        private String top_price;

        public String getTotal() {
            return total;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public int getSurplus() {
            return surplus;
        }

        public String getTop_price() {
            return top_price;
        }
    }
}
