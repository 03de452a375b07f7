/*
 * Holds one pager page as three title and value pairs, with titleN matched to valueN for N from 1
 * to 3. All six fields start null, and each setter only stores its argument, so a page is filled
 * by calling the setters after construction.
 */
package com.fenlezo.provedaindia.model;

/**
 * One page of the dashboard's profile pager: three titles with their values.
 */
public class DashboardViewPagerData {

    private String title1;
    private String title2;
    private String title3;
    private String value1;
    private String value2;
    private String value3;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
