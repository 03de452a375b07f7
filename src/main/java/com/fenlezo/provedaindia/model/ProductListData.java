/*
 * Holds one price-list row as a read-only record: item name and code, mrp, dp, bv and pv, all as
 * strings. No setters or constructor assign them here.
 */
package com.fenlezo.provedaindia.model;

/**
 * One row of the product price list.
 */
public class ProductListData {

    private String itemname;
    private String itemcode;
    private String mrp;
    private String dp;
    private String bv;
    private String pv;

    public String getItemname() {
        return itemname;
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getMrp() {
        return mrp;
    }

    public String getDp() {
        return dp;
    }

    public String getBv() {
        return bv;
    }

    public String getPv() {
        return pv;
    }
}
