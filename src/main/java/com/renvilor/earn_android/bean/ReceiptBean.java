/*
 * Holds the tasks the user accepted, one list entry per task with its status, reward,
 * instructions, images and submitted proof.
 */
package com.renvilor.earn_android.bean;

import java.io.Serializable;
import java.util.List;

public class ReceiptBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A task the user accepted. Status 1 to do, 2 to confirm, 3 done, 4 given up, 5 appealing,
     * 6 appeal won, 7 complained (may appeal), 8 appeal lost; examine is the submitted images,
     * comma-joined.
     */
    public static class ListBean implements Serializable {
        /**
         * ListBean is Serializable, so one entry can be handed to another screen as a single
         * Intent extra.
         */
        private String id;
        private int status;
        private int type;
        private String title;
        /**
         * price is a double here, while HomeBean and TaskDetailBean carry price as a string.
         */
        private double price;
        private String details;
        private String link;
        /**
         * images arrives as a JSON array, but examine is one comma-joined string, so split it on
         * commas to get each image.
         */
        private List<String> images;
        private String examine;
        private String create_time;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter, so status is the one field the app can change after parsing. The other
         * fields stay as the server sent them.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getDetails() {
            return details;
        }

        public String getLink() {
            return link;
        }

        public List<String> getImages() {
            return images;
        }

        public String getExamine() {
            return examine;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
