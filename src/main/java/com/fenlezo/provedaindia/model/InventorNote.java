/*
 * Carries a country, language name and link name as a serializable bean. Its three fields are
 * public, so callers can read or write them directly or through the lower-case accessors.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class InventorNote  implements Serializable {
    public String getcountry() {
        return country;
    }

    public void setcountry(String country) {
        this.country = country;
    }

    public String getlanguagename() {
        return languagename;
    }

    public void setlanguagename(String languagename) {
        this.languagename = languagename;
    }

    public String getlinkname() {
        return linkname;
    }

    public void setlinkname(String linkname) {
        this.linkname = linkname;
    }

    public String country, languagename,linkname;

}
