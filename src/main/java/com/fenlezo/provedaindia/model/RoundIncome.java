/*
 * Carries income figures for one round: a round number kept as text and four double amounts, each
 * behind its own getter and setter with no checks or links between them. The doubles start at 0.0,
 * so an unset amount reads as zero rather than null.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class RoundIncome implements Serializable
{

    public String getRoundNo() {
        return RoundNo;
    }

    public void setRoundNo(String roundNo) {
        RoundNo = roundNo;
    }

    private String RoundNo;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    private double Amount;

    public double getRepurchase() {
        return Repurchase;
    }

    public void setRepurchase(double repurchase) {
        Repurchase = repurchase;
    }

    private double Repurchase;
    private double Pending;

    public double getPending() {
        return Pending;
    }

    public void setPending(double Pending){
        this.Pending = Pending;
    }


    public double getProfit() {
        return Profit;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }

    private double Profit;

}
