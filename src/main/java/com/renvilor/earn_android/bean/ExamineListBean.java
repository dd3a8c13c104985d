/*
 * Holds one task's review page: the task's title, details and share text, plus the submissions to
 * go through, each with the submitter's face, phone and examine strings.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

/**
 * A task's submissions to review, with what a share of the task sends.
 */
public class ExamineListBean extends BaseBean {
    private String title;
    private String details;
    private String share;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getShare() {
        return share;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One submission: status 2 to review, 3 passed, 5 and 7 complained, 6 and 8 appeal decided.
     */
    public static class ListBean {
        private String rid;
        private String face;
        private String phone;
        private List<String> examine;
        private int status;

        public String getRid() {
            return rid;
        }

        public String getFace() {
            return face;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getExamine() {
            return examine;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the one field the app can change after parsing, so a submission's state can be
         * updated in place while every other field stays as the server sent it.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
