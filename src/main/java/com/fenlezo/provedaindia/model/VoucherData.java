/*
 * Holds one voucher's code, issue date and status, each as an unchecked String that stays null
 * until set. Unlike the other models, it does not implement Serializable.
 */
package com.fenlezo.provedaindia.model;

public class VoucherData {

    private String Voucher;
    private String IssueDate;
    private String Status;



    public String getVoucher() {
        return Voucher;
    }

    public void setVoucher(String voucher) {
        Voucher = voucher;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
