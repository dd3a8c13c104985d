/*
 * Holds the home screen's reply: one task plus an unread count. Callers tell the three cases in
 * the class comment apart by the task's string fields isConduct and id.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

/**
 * The home task: the one in progress (isConduct "1", id is the accepted task's id), the next one to
 * take ("0"), or none (id "0"); count is the unread messages.
 */
public class HomeBean extends BaseBean {
    /**
     * Null when the reply has no task key, which is a different case from a task whose id is "0".
     */
    private TaskBean task;
    private int count;

    public TaskBean getTask() {
        return task;
    }

    public int getCount() {
        return count;
    }

    public static class TaskBean {
        /**
         * id and isConduct are strings, so test them with equals; == against a literal is false
         * for a parsed value.
         */
        private String id;
        private String isConduct;
        /**
         * images arrives as a JSON array, while share_image is one string.
         */
        private List<String> images;
        private int type;
        private String title;
        private String link;
        private String price;
        private String details;
        private String sentence;
        private String share_image;

        public String getId() {
            return id;
        }

        public String getIsConduct() {
            return isConduct;
        }

        public List<String> getImages() {
            return images;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getPrice() {
            return price;
        }

        public String getDetails() {
            return details;
        }

        public String getSentence() {
            return sentence;
        }

        public String getShare_image() {
            return share_image;
        }
    }
}
