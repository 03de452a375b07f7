/*
 * Holds one closing entry as three Strings (its serial number, pay date and state), each stored as
 * given and null until set. Because it is Serializable, these field names and types shape its
 * default serialized form.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class ClosingModel implements Serializable {

    private String ClosingSno;
    private String Paydate;
    private String state;

    public String getClosingSno() {
        return ClosingSno;
    }

    public void setClosingSno(String ClosingSno) {
        this.ClosingSno = ClosingSno;
    }

    public String getPaydate() {
        return Paydate;
    }

    public void setPaydate(String Paydate) {
        this.Paydate = Paydate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
