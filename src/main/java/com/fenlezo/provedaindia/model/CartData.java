/*
 * Holds one cart line for a member: item, price, quantity, amounts, tax rates and amounts, MRP,
 * dp, PV, godown, image URLs, and a downlineId tying the line to a downline member. Values go in
 * and out through setters and getters with no calculation. Amount, netamount and the tax amounts
 * are therefore stored as given, not computed from Price, Qty or the rates. The class also serves
 * as its own Comparator, so sorting a list with any instance puts lines with equal downlineId next
 * to each other.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Implementing Comparator on the data type means any CartData instance can be passed to a sort as
 * the comparator. compare ignores the instance's own fields and looks only at its two arguments.
 */
public class CartData implements Serializable, Comparator<CartData> {

    private String memberid;
    private String itemcode;
    /**
     * Money fields are boxed Double, so they start as null rather than 0.0, and unboxing an unset
     * one, for example in getPrice() * getQty(), throws NullPointerException. Qty, id and Sno are
     * int and start at 0.
     */
    private Double Price;
    private int Qty;
    private Double Amount;
    private Double netamount;
    private String GodownCode;
    private String SameNo;
    private String status;
    private String MemberName;
    private int id;
    private int Sno;
    private String Dateon;
    private Double Pv;
    private String HSNcode;
    /**
     * Each tax has separate rate and amount fields. The class never checks that CGST, SGST and
     * IGST values agree with each other or with Amount, so a caller changing one must update the
     * others itself.
     */
    private Double CGSTRate;
    private Double CGSTAmount;
    private Double SGSTRate;
    private Double SGSTAmount;
    private Double IGSTRate;
    private Double IGSTAmount;
    private Double MRP;
    private Double dp;
    private String downlineId;
    private String itemname;
    private String url1;
    private String url2;
    private String url3;

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSameNo() {
        return SameNo;
    }

    public void setSameNo(String sameNo) {
        SameNo = sameNo;
    }

    public String getDownlineId() {
        return downlineId;
    }

    public void setDownlineId(String downlineId) {
        this.downlineId = downlineId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double Amount) {
        this.Amount = Amount;
    }

    public Double getNetamount() {
        return netamount;
    }

    public void setNetamount(Double netamount) {
        this.netamount = netamount;
    }

    public String getGodownCode() {
        return GodownCode;
    }

    public void setGodownCode(String GodownCode) {
        this.GodownCode = GodownCode;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getDateon() {
        return Dateon;
    }

    public void setDateon(String Dateon) {
        this.Dateon = Dateon;
    }

    public Double getPv() {
        return Pv;
    }

    public void setPv(Double Pv) {
        this.Pv = Pv;
    }

    public String getHSNcode() {
        return HSNcode;
    }

    public void setHSNcode(String HSNcode) {
        this.HSNcode = HSNcode;
    }

    public Double getCGSTRate() {
        return CGSTRate;
    }

    public void setCGSTRate(Double CGSTRate) {
        this.CGSTRate = CGSTRate;
    }

    public Double getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(Double CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public Double getSGSTRate() {
        return SGSTRate;
    }

    public void setSGSTRate(Double SGSTRate) {
        this.SGSTRate = SGSTRate;
    }

    public Double getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(Double SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public Double getIGSTRate() {
        return IGSTRate;
    }

    public void setIGSTRate(Double IGSTRate) {
        this.IGSTRate = IGSTRate;
    }

    public Double getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(Double IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public Double getMRP() {
        return MRP;
    }

    public void setMRP(Double MRP) {
        this.MRP = MRP;
    }

    public Double getDp() {
        return dp;
    }

    public void setDp(Double dp) {
        this.dp = dp;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    @Override
    public int compare(CartData cartData, CartData t1) {
        // Orders lines by String.compareTo, which compares UTF-16 code units left to right, so
        // "D10" sorts before "D9" because '1' is less than '9'. A null downlineId on either
        // argument throws NullPointerException, so every line in a sorted list needs one set.
        return cartData.getDownlineId().compareTo(t1.getDownlineId())  ;
    }
}
