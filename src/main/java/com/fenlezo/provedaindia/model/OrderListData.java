/*
 * A plain holder for one order summary row: every field is a String, including the amounts, tax
 * amounts and serial numbers, and each accessor only stores or returns its value. Nothing here
 * ties fields together, so setting TotalAmount or TaxAmount never updates NetAmount, and any
 * arithmetic needs the text parsed first. Unlike the two other order holders it does not implement
 * Serializable, so an instance cannot go where Java serialization is required.
 */
package com.fenlezo.provedaindia.model;

public class OrderListData {

    /**
     * sno, msrno and sbillno are independent text fields; none is generated or checked here.
     */
    private String sno;
    /**
     * Id is a String here, not an int as in MyOrdersData, so two ids compare with equals rather
     * than ==.
     */
    private String Id;
    private String disId;
    private String MemberName;
    private String DisName;
    private String GodownCode;
    private String GodownName;
    private String Date;
    /**
     * Amounts are kept as the text received; a null or empty value stays as is, so callers parsing
     * it must handle both.
     */
    private String TotalAmount;
    private String NetAmount;
    /**
     * PayMode, Bank and Chequeno are unrelated in code; a cheque number can be set whatever
     * PayMode holds.
     */
    private String PayMode;
    private String Bank;
    private String Chequeno;
    private String tpv;
    /**
     * TaxAmount and the three per-tax amounts below are stored independently; the class does not
     * check that CGST, SGST and IGST add up to TaxAmount.
     */
    private String TaxAmount;
    private String CGSTAmount;
    private String SGSTAmount;
    private String IGSTAmount;
    private String msrno;
    private String sbillno;
    private String TransId;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getMsrno() {
        return msrno;
    }

    public void setMsrno(String msrno) {
        this.msrno = msrno;
    }

    public String getSbillno() {
        return sbillno;
    }

    public void setSbillno(String sbillno) {
        this.sbillno = sbillno;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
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

    public String getTransId() {
        return TransId;
    }

    public void setTransId(String transId) {
        TransId = transId;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String disName) {
        DisName = disName;
    }

    public String getGodownCode() {
        return GodownCode;
    }

    public void setGodownCode(String godownCode) {
        GodownCode = godownCode;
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

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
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

    public String getTpv() {
        return tpv;
    }

    public void setTpv(String tpv) {
        this.tpv = tpv;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }
}
