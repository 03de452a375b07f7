/*
 * Three-string summary of an item name, quantity and net amount, filled by the only constructor
 * and readable through the public fields or the accessors.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class MasterData implements Serializable {

    /**
     * The fields are public, so direct writes bypass the setters; both routes change the same
     * values.
     */
    public String Itemname;
    public String qty;
    public String Netamount;

    /**
     * With no no-argument constructor, every instance is built with all three values; nulls are
     * stored as given.
     */
    public MasterData(String itemname, String qty, String netamount) {
        this.Itemname = itemname;
        this.qty = qty;
        Netamount = netamount;
    }

    public String getItemname() {
        return Itemname;
    }

    public void setItemname(String itemname) {
        Itemname = itemname;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNetamount() {
        return Netamount;
    }

    public void setNetamount(String netamount) {
        Netamount = netamount;
    }
}
