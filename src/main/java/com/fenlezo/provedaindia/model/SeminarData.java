/*
 * Holds one seminar as a read-only record: serial number, speaker, leader, date, time, venue,
 * state, city and description. Date and Time are String fields, not date types. No setters or
 * constructor are declared, so the fields are only read here.
 */
package com.fenlezo.provedaindia.model;

/**
 * One seminar of the seminar list.
 */
public class SeminarData {

    private String Sno;
    private String Speaker;
    private String Leader;
    private String Date;
    private String Time;
    private String Venue;
    private String State;
    private String City;
    private String Description;

    public String getSno() {
        return Sno;
    }

    public String getSpeaker() {
        return Speaker;
    }

    public String getLeader() {
        return Leader;
    }

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return Time;
    }

    public String getVenue() {
        return Venue;
    }

    public String getState() {
        return State;
    }

    public String getCity() {
        return City;
    }

    public String getDescription() {
        return Description;
    }
}
