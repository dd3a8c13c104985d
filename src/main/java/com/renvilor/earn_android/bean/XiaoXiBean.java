/*
 * Holds the user's messages, one entry per message with its push time and title.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

public class XiaoXiBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A message: text in content, or an image in img ("" for none).
     */
    public static class ListBean {
        private String push_time;
        private String title;
        /**
         * Test img with TextUtils.isEmpty, which treats both "" and a missing value (null) as no
         * image.
         */
        private String img;
        private String content;

        public String getPush_time() {
            return push_time;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
