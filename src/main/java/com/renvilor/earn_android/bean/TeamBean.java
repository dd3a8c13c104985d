/*
 * Holds the team page's figures: the user's face, nickname and referee, the team counts, and
 * income totals for today, yesterday, this month, last month and overall.
 */
package com.renvilor.earn_android.bean;

/**
 * The user's team figures: members invited directly (oneLevel) and by them (twoLevel), tasks done
 * and task income.
 */
public class TeamBean extends BaseBean {
    private String face;
    private String nickname;
    private String referee;
    /**
     * Every figure is a string, counts included, so Gson keeps the server's text as it is. Parse a
     * figure before adding or comparing it, and expect null for any missing key.
     */
    private String total;
    private String totalTaskNum;
    private String totalIncome;
    private String oneLevel;
    private String twoLevel;
    private String todayIncome;
    private String yesterdayIncome;
    private String monthIncome;
    private String lastMonthIncome;

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReferee() {
        return referee;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalTaskNum() {
        return totalTaskNum;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getOneLevel() {
        return oneLevel;
    }

    public String getTwoLevel() {
        return twoLevel;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getLastMonthIncome() {
        return lastMonthIncome;
    }
}
