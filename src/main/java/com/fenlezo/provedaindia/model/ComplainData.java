/*
 * Holds one grievance as a read-only record: serial number, token, complaint text and date,
 * status, and the reply with its date. No setters or constructor are declared, so nothing in this
 * class assigns the fields.
 */
package com.fenlezo.provedaindia.model;

/**
 * One grievance and its reply.
 */
public class ComplainData {

    private String Sno;
    private String Token;
    private String Complain;
    private String Comdate;
    private String Status;
    private String Replay;
    private String Repdate;

    public String getSno() {
        return Sno;
    }

    public String getToken() {
        return Token;
    }

    public String getComplain() {
        return Complain;
    }

    public String getComdate() {
        return Comdate;
    }

    public String getStatus() {
        return Status;
    }

    public String getReplay() {
        return Replay;
    }

    public String getRepdate() {
        return Repdate;
    }
}
