/*
 * Holds one row of club income as four Strings: title, club share, member and share value, all
 * kept as text with no parsing. Setters store exactly what they receive, so a caller needing a
 * numeric share value must parse it, and an unset field returns null.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class ClubIncome implements Serializable {

    private String title;
    private String club_share;
    private String member;
    private String share_value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClub_share() {
        return club_share;
    }

    public void setClub_share(String club_share) {
        this.club_share = club_share;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getShare_value() {
        return share_value;
    }

    public void setShare_value(String share_value) {
        this.share_value = share_value;
    }
}
