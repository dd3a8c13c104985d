/*
 * Holds one released task's full settings as the server returns them. They sit directly on the
 * bean, beside BaseBean's code and msg, with no nested data object.
 */
package com.renvilor.earn_android.bean;

import java.util.List;

/**
 * A released task as its publisher edits it; share_image is comma-joined URLs.
 */
public class TaskDetailBean extends BaseBean {
    private int type;
    /**
     * price, top_price and limit_num are strings here, while ReleaseTaskBean.Detail has price as a
     * double, so parse them before arithmetic.
     */
    private String price;
    private int stock;
    private String top_price;
    private String title;
    private String details;
    private String end_time;
    private String link;
    private String sentence;
    private String limit_num;
    private int repeat;
    /**
     * images arrives as a JSON array, while share_image is one string that must be split on
     * commas.
     */
    private List<String> images;
    private String share_image;

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getTop_price() {
        return top_price;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLink() {
        return link;
    }

    public String getSentence() {
        return sentence;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public int getRepeat() {
        return repeat;
    }

    public List<String> getImages() {
        return images;
    }

    public String getShare_image() {
        return share_image;
    }
}
