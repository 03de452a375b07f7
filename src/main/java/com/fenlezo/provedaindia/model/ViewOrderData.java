/*
 * Carries one order row for display or transfer: identifiers, names and date as text, money and
 * tax amounts as boxed Doubles, payment details, a shipping address, and several status flags kept
 * as strings. It has only getters and setters. No amount is derived from another, so a caller must
 * set NetAmount, TotalAmount and each tax part on its own. Implements Serializable, and all its
 * fields are Strings, Doubles or ints.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class ViewOrderData implements Serializable {
    
    private String disId;
    /**
     * Date is a plain String with no parsing or format check. No date type is imported here, so
     * the field name clashes with nothing.
     */
    private String MemberName,DisName,GodownName,Date;
    /**
     * These Doubles start as null, and unboxing an unset one throws NullPointerException.
     */
    private Double TotalAmount,CGST,SGST,IGST,NetAmount;
    private String PayMode,Bank,Chequeno;
    private String sbillno;
    /**
     * These ints default to 0, not null, so an unset sno, msrno or Id reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int sno,msrno,Id;
    private Double Grossamount,tpv,walletdiscount,shippingcharge;
    private String saddress,Spincode,SState,SCity,Smobile;

    /**
     * These flags are kept as text and never converted to boolean, so callers must compare the
     * string values themselves.
     */
    private String Paystatus,LogNo,Paid,Vieworder,issaleshow;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getMsrno() {
        return msrno;
    }

    public void setMsrno(int msrno) {
        this.msrno = msrno;
    }

    public String getSbillno() {
        return sbillno;
    }

    public void setSbillno(String sbillno) {
        this.sbillno = sbillno;
    }

    /**
     * Returns the int field Id, which is distinct from the String disId and from the int msrno.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String disName) {
        DisName = disName;
    }

    public String getGodownName() {
        return GodownName;
    }

    public void setGodownName(String godownName) {
        GodownName = godownName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public Double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        TotalAmount = totalAmount;
    }

    public Double getCGST() {
        return CGST;
    }

    /**
     * Uses this because the parameter is spelled exactly like the field. Without it the field
     * would stay null.
     */
    public void setCGST(Double CGST) {
        this.CGST = CGST;
    }

    public Double getSGST() {
        return SGST;
    }

    /**
     * Same exact-name case as setCGST.
     */
    public void setSGST(Double SGST) {
        this.SGST = SGST;
    }

    public Double getIGST() {
        return IGST;
    }

    /**
     * Same exact-name case as setCGST.
     */
    public void setIGST(Double IGST) {
        this.IGST = IGST;
    }

    /**
     * Returns whatever was last set. It is not recomputed from TotalAmount, the taxes,
     * walletdiscount or shippingcharge.
     */
    public Double getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(Double netAmount) {
        NetAmount = netAmount;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public String getChequeno() {
        return Chequeno;
    }

    public void setChequeno(String chequeno) {
        Chequeno = chequeno;
    }

    public Double getTpv() {
        return tpv;
    }

    public void setTpv(Double tpv) {
        this.tpv = tpv;
    }

    public Double getWalletdiscount() {
        return walletdiscount;
    }

    public void setWalletdiscount(Double walletdiscount) {
        this.walletdiscount = walletdiscount;
    }

    public Double getGrossamount() {
        return Grossamount;
    }

    public void setGrossamount(Double grossamount) {
        Grossamount = grossamount;
    }

    public Double getShippingcharge() {
        return shippingcharge;
    }

    public void setShippingcharge(Double shippingcharge) {
        this.shippingcharge = shippingcharge;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getSpincode() {
        return Spincode;
    }

    public void setSpincode(String spincode) {
        Spincode = spincode;
    }

    public String getSState() {
        return SState;
    }

    /**
     * Uses this because the parameter name matches the field exactly.
     */
    public void setSState(String SState) {
        this.SState = SState;
    }

    public String getSCity() {
        return SCity;
    }

    /**
     * Uses this for the same exact-name reason as setSState.
     */
    public void setSCity(String SCity) {
        this.SCity = SCity;
    }

    public String getSmobile() {
        return Smobile;
    }

    public void setSmobile(String smobile) {
        Smobile = smobile;
    }

    public String getPaystatus() {
        return Paystatus;
    }

    public void setPaystatus(String paystatus) {
        Paystatus = paystatus;
    }

    public String getLogNo() {
        return LogNo;
    }

    public void setLogNo(String logNo) {
        LogNo = logNo;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public String getVieworder() {
        return Vieworder;
    }

    public void setVieworder(String vieworder) {
        Vieworder = vieworder;
    }

    public String getIssaleshow() {
        return issaleshow;
    }

    /**
     * Stores the string as given. Null or any other text is accepted, since nothing here checks
     * the value.
     */
    public void setIssaleshow(String issaleshow) {
        this.issaleshow = issaleshow;
    }
}
