/*
 * Holds one wallet entry as a read-only record: description, member id, amount as a string, TType
 * and Dateon1. No setters or constructor are declared.
 */
package com.fenlezo.provedaindia.model;

/**
 * One wallet statement entry.
 */
public class WalletData {

    private String Description;
    private String Memid;
    private String Amount;
    private String TType;
    private String Dateon1;

    public String getDescription() {
        return Description;
    }

    public String getMemid() {
        return Memid;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTType() {
        return TType;
    }

    public String getDateon1() {
        return Dateon1;
    }
}
