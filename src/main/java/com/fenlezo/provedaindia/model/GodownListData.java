/*
 * Holds one godown's name, owner, address, city and state as a read-only record. No setters or
 * constructor are declared, so nothing in this class assigns them.
 */
package com.fenlezo.provedaindia.model;

/**
 * One godown (stock point) of the godown list.
 */
public class GodownListData {

    private String GodownName;
    private String Owner;
    private String Address;
    private String City;
    private String State;

    public String getGodownName() {
        return GodownName;
    }

    public String getOwner() {
        return Owner;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getState() {
        return State;
    }
}
