/*
 * Plain holder for one bank deposit record, filled through setters and read through getters with
 * no checks or conversion. Id is an int starting at 0; every other field is a String starting at
 * null, so amounts and dates stay as text.
 */
package com.fenlezo.provedaindia.model;

public class BankDepositeData {


    private int Id;
    private String MemberId;
    private String MemberName;
    private String Amount;
    private String BankName;
    private String BranchName;
    private String AccNo;
    private String IFSC;
    private String DepositType;
    private String Refno;
    private String Date;
    private String Date1;
    private String Status;
    private String Mobile;
    private String CompanyBank;
    private String StatusDate;
    private String Remark;
    private String Contact;
    private String Name;
    private String receiptImage;
    private String Time;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Amount is text: "100" + "50" concatenates to "10050", so parse it before doing arithmetic.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getAccNo() {
        return AccNo;
    }

    public void setAccNo(String accNo) {
        AccNo = accNo;
    }

    public String getIFSC() {
        return IFSC;
    }

    /**
     * The this. prefix is needed because the parameter shares the field's name; without it the
     * field would stay null.
     */
    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getDate1() {
        return Date1;
    }

    /**
     * Assigns Date1 only; the parameter named date does not touch the Date field.
     */
    public void setDate1(String date) {
        Date1 = date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusDate() {
        return StatusDate;
    }

    public void setStatusDate(String statusDate) {
        StatusDate = statusDate;
    }
}
