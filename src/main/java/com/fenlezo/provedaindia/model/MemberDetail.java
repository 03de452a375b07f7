/*
 * Groups a member's details: member and introducer ids and names, address, msrno, sale type,
 * wallet balance, current date, serial number and transaction id, plus references to a chosen
 * Medium and a ClosingModel. All values pass through accessors unchanged. Because it implements
 * Serializable, serializing it also serializes the referenced Medium and ClosingModel objects,
 * which succeeds only if those objects are serializable themselves.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class MemberDetail  implements Serializable {
    private  String introid;
    private  String TransactionId;
    private  String Address;
    /**
     * msrno is the only primitive field and reads 0 until set; every reference field reads null.
     */
    private  int msrno;

    public int getMsrno() {
        return msrno;
    }

    public void setMsrno(int msrno) {
        this.msrno = msrno;
    }

    public String getMemberid() {
        return Memberid;
    }

    public void setMemberid(String memberid) {
        Memberid = memberid;
    }

    private  String Memberid;

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getIntroid() {
        return introid;
    }

    public void setIntroid(String introid) {
        this.introid = introid;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIntroname() {
        return introname;
    }

    public void setIntroname(String introname) {
        this.introname = introname;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public ClosingModel getSelectedFranchise() {
        return selectedFranchise;
    }

    public void setSelectedFranchise(ClosingModel selectedFranchise) {
        this.selectedFranchise = selectedFranchise;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    private  String membername;

    /**
     * getSaleType and setSaleType work on the field named Sale, so the property name and field
     * name differ.
     */
    public String getSaleType() {
        return Sale;
    }

    public void setSaleType(String saleType) {
        Sale = saleType;
    }

    private  String Sale;

    public String getWalletbalance() {
        return walletbalance;
    }

    public void setWalletbalance(String walletbalance) {
        this.walletbalance = walletbalance;
    }

    private  String walletbalance;

    private  String current_date;

    public Medium getselectMedium() {
        return selectMedium;
    }

    /**
     * Stores the Medium reference itself, so later changes made through that object are visible
     * here too.
     */
    public void setselectMedium(Medium selectMedium) {
        this.selectMedium = selectMedium;
    }

    private  Medium selectMedium;



    /**
     * getSno and setSno reach the field SNo, declared just below.
     */
    public String getSno() {
        return SNo;
    }

    public void setSno(String sno) {
        SNo = sno;
    }

    private  String SNo;

    /**
     * selectedFranchise holds the ClosingModel passed to setSelectedFranchise and is null until
     * then.
     */
    private ClosingModel selectedFranchise;

    private  String introname;



}
