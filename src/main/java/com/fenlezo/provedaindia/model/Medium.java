/*
 * Serializable pair of a serial number and a medium name, both strings, passed through accessors
 * unchanged.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class Medium implements Serializable {
    private String Sno;

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }

    private String Medium;
}
