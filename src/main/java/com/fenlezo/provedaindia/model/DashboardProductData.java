/*
 * Holds one product for the lists: image url, name, code, dp, mrp and bv as strings. qty is the
 * only field that can be changed, and it starts at 0. Because the class is Serializable, it can be
 * put in an intent or bundle.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

/**
 * A product as the dashboard, search and category lists show it.
 */
public class DashboardProductData implements Serializable {

    private String url;
    private String itemname;
    private String itemcode;
    private String dp;
    private String mrp;
    private String bv;
    private int qty;

    public String getUrl() {
        return url;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getDp() {
        return dp;
    }

    public String getMrp() {
        return mrp;
    }

    public String getBv() {
        return bv;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
