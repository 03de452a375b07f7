/*
 * Describes the SQLite table notes and carries one of its rows. The static COLUMN_* constants name
 * each column, and CREATE_TABLE joins them into the statement that builds the table, so code
 * reading or writing rows can reuse the same constants and stay in step with the schema. The
 * instance fields hold one row's values, all as strings except the int id, and the accessors only
 * store and return them.
 */
package com.fenlezo.provedaindia.model;

public class Note {
    public static final String TABLE_NAME = "notes";

    /**
     * Twenty-four column constants follow, and CREATE_TABLE uses every one of them; a new column
     * needs both a constant here and a matching fragment in CREATE_TABLE.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ITEM_IMAGE = "image";
    public static final String COLUMN_ITEM_TITLE = "title";
    public static final String COLUMN_ITEM_PRICE = "price";
    /**
     * Two distinct columns hold a quantity: this one named qty and COLUMN_qty named qty1, so code
     * must pick the one it means; a query on qty never sees values written to qty1.
     */
    public static final String COLUMN_ITEM_QTY = "qty";
    public static final String COLUMN_ITEM_TOTALAMTOUNT = "totalamount";
    public  static final String COLUMN_ITEM_CODE = "itemcode";
    public  static final String COLUMN_uniqueID = "uniqueid";
    public  static final String COLUMN_HSNCode = "hsncode";
    public  static final String COLUMN_Billprice = "billprice";
    /**
     * Column names mix upper and lower case; SQLite matches column names without regard to case,
     * so a new constant differing from one of these only in case would name the same column and
     * make CREATE_TABLE fail as a duplicate.
     */
    public  static final String COLUMN_Pointvalue = "Pointvalue";
    public  static final String COLUMN_totalBillprice = "totalBillprice";
    public  static final String COLUMN_CGSTrate = "CGSTrate";
    public  static final String COLUMN_Cgstamount = "Cgstamount";
    public  static final String COLUMN_SGSTrate = "SGSTrate";
    public  static final String COLUMN_Sgstamount = "Sgstamount";
    public  static final String COLUMN_IGSTrate = "IGSTrate";
    public  static final String COLUMN_Igstamount = "Igstamount";
    public  static final String COLUMN_totalPointvalue = "totalPointvalue";
    public  static final String COLUMN_SaleRate = "SaleRate";
    public  static final String COLUMN_qty = "qty1";
    public  static final String COLUMN_dp = "dp";
    public  static final String COLUMN_bv = "bv";
    public  static final String COLUMN_itembv = "itembv";

    /**
     * These sixteen fields are held as strings, matching the TEXT columns; the class never parses
     * them, so any sum or tax calculation must parse the text first and handle empty or
     * non-numeric values.
     */
    private String HSNCode;
    private String Billprice;
    private String Pointvalue;
    private String totalBillprice;
    private String CGSTrate;
    private String Cgstamount;
    private String SGSTrate;
    private String Sgstamount;
    private String IGSTrate;
    private String totalPointvalue;
    private String Igstamount;
    private String SaleRate;
    /**
     * Separate from pqty below; the two quantity fields are set and read independently.
     */
    private String qty;
    private String dp;
    private String bv;
    private String itembv;

    public String getHSNCode() {
        return HSNCode;
    }

    public void setHSNCode(String HSNCode) {
        this.HSNCode = HSNCode;
    }

    public String getBillprice() {
        return Billprice;
    }

    public void setBillprice(String billprice) {
        Billprice = billprice;
    }

    public String getPointvalue() {
        return Pointvalue;
    }

    public void setPointvalue(String pointvalue) {
        Pointvalue = pointvalue;
    }

    public String getTotalBillprice() {
        return totalBillprice;
    }

    public void setTotalBillprice(String totalBillprice) {
        this.totalBillprice = totalBillprice;
    }

    public String getCGSTrate() {
        return CGSTrate;
    }

    public void setCGSTrate(String CGSTrate) {
        this.CGSTrate = CGSTrate;
    }

    public String getCgstamount() {
        return Cgstamount;
    }

    public void setCgstamount(String cgstamount) {
        Cgstamount = cgstamount;
    }

    public String getSGSTrate() {
        return SGSTrate;
    }

    public void setSGSTrate(String SGSTrate) {
        this.SGSTrate = SGSTrate;
    }

    public String getSgstamount() {
        return Sgstamount;
    }

    public void setSgstamount(String sgstamount) {
        Sgstamount = sgstamount;
    }

    public String getIGSTrate() {
        return IGSTrate;
    }

    public void setIGSTrate(String IGSTrate) {
        this.IGSTrate = IGSTrate;
    }

    public String getIgstamount() {
        return Igstamount;
    }

    public void setIgstamount(String igstamount) {
        Igstamount = igstamount;
    }

    public String getTotalPointvalue() {
        return totalPointvalue;
    }

    public void setTotalPointvalue(String totalPointvalue) {
        this.totalPointvalue = totalPointvalue;
    }

    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String saleRate) {
        SaleRate = saleRate;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getItembv() {
        return itembv;
    }

    public void setItembv(String itembv) {
        this.itembv = itembv;
    }

    /**
     * Builds CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,image TEXT,title TEXT, ...
     * ,itembv TEXT,uniqueid TEXT). Each fragment ends with a comma except the last, so a column
     * added at the end must also add a comma to the uniqueid fragment. With AUTOINCREMENT SQLite
     * picks the id when an insert omits it and never reuses the id of a deleted row. The statement
     * only acts when it is run, so editing it does not change a table that already exists.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ITEM_IMAGE + " TEXT,"
            + COLUMN_ITEM_TITLE + " TEXT,"
            + COLUMN_ITEM_PRICE + " TEXT,"
            + COLUMN_ITEM_QTY + " TEXT,"
            + COLUMN_ITEM_TOTALAMTOUNT + " TEXT,"
            + COLUMN_ITEM_CODE + " TEXT,"
            + COLUMN_HSNCode + " TEXT,"
            + COLUMN_Billprice + " TEXT,"
            + COLUMN_Pointvalue + " TEXT,"
            + COLUMN_totalBillprice + " TEXT,"
            + COLUMN_CGSTrate + " TEXT,"
            + COLUMN_Cgstamount + " TEXT,"
            + COLUMN_SGSTrate + " TEXT,"
            + COLUMN_Sgstamount + " TEXT,"
            + COLUMN_IGSTrate + " TEXT,"
            + COLUMN_Igstamount + " TEXT,"
            + COLUMN_totalPointvalue + " TEXT,"
            + COLUMN_SaleRate + " TEXT,"
            + COLUMN_qty + " TEXT,"
            + COLUMN_dp + " TEXT,"
            + COLUMN_bv + " TEXT,"
            + COLUMN_itembv + " TEXT,"
            + COLUMN_uniqueID + " TEXT"
            + ")";

    /**
     * Mirrors the AUTOINCREMENT key; it stays 0 on a Note built with the no-argument constructor
     * until set.
     */
    private int id;
    /**
     * The accessors for image and title are named getPimage/setPimage and getPtitle/setPtitle, not
     * getImage or getTitle.
     */
    private String image,title,pprice,pqty,ptotalamount,itemcode,uniqueid;

    public Note() {
    }

    /**
     * Sets only id, image and title; every other field stays null.
     */
    public Note(int id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public String getPimage() {
        return image;
    }

    public void setPimage(String image) {
        this.image = image;
    }

    public String getPtitle() {
        return title;
    }

    public void setPtitle(String title) {
        this.title = title;
    }

    public String getPprice() {
        return pprice;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public String getPqty() {
        return pqty;
    }

    public void setPqty(String pqty) {
        this.pqty = pqty;
    }

    public String getPtotalamount() {
        return ptotalamount;
    }

    public void setPtotalamount(String ptotalamount) {
        this.ptotalamount = ptotalamount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }
}
