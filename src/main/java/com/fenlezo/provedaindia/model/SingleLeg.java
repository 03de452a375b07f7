/*
 * Holds one level's figures: level and Total_Amount as ints, Distributors, Direct_Distributors and
 * Status as Strings, and Rec_Amount and Pend_Amount as doubles, each behind a plain getter and
 * setter. Unset numbers read as 0 and Strings as null. Nothing here relates Rec_Amount and
 * Pend_Amount to Total_Amount, so a caller storing all three must keep them consistent.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class SingleLeg implements Serializable
{

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int level;

    public int getTotal_Amount() {
        return Total_Amount;
    }

    /**
     * Takes an int, so a caller holding a double amount must cast it and loses the fraction: (int)
     * 99.9 stores 99.
     */
    public void setTotal_Amount(int total_Amount) {
        Total_Amount = total_Amount;
    }

    private int Total_Amount;

    public String getDistributors() {
        return Distributors;
    }

    public void setDistributors(String distributors) {
        Distributors = distributors;
    }

    private String Distributors;

    public String getDirect_Distributors() {
        return Direct_Distributors;
    }

    public void setDirect_Distributors(String direct_Distributors) {
        Direct_Distributors = direct_Distributors;
    }

    private String Direct_Distributors;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public double getRec_Amount() {
        return Rec_Amount;
    }

    public void setRec_Amount(double rec_Amount) {
        Rec_Amount = rec_Amount;
    }

    public double getPend_Amount() {
        return Pend_Amount;
    }

    public void setPend_Amount(double pend_Amount) {
        Pend_Amount = pend_Amount;
    }

    private String Status;
    private double Rec_Amount;
    private double Pend_Amount;

}
