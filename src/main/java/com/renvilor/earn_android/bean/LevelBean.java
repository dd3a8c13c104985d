/*
 * Holds the user's team members as one list, and Gson fills each member's fields by name.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

public class LevelBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A team member; type (1 first level, 2 second) is set by the app, count is how many the
     * member invited.
     */
    public static class ListBean {
        /**
         * Gson leaves type at 0 unless the reply has a type key, and setType overwrites it with
         * the level the app assigns, for example 1 for a direct invitee.
         */
        private int type;
        private String nickname;
        private String create_time;
        private String phone;
        private String face;
        private int count;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getFace() {
            return face;
        }

        public int getCount() {
            return count;
        }
    }
}
