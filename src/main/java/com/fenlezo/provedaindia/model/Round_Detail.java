/*
 * Holds one row of member data: an int Sno that reads 0 when never set, and MemberId, MemberName
 * and LevelI Strings that start as null, each behind a plain getter and setter with no checks.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class Round_Detail implements Serializable
{

    private int Sno;

    public int getSno()
    {
        return Sno;
    }

    public void setSno(int sno)
    {
        Sno = sno;
    }

    public String getMemberId()
    {
        return MemberId;
    }

    public void setMemberId(String memberId)
    {
        MemberId = memberId;
    }

    public String getMemberName()
    {
        return MemberName;
    }

    public void setMemberName(String memberName)
    {
        MemberName = memberName;
    }

    public String getLevelI()
    {
        return LevelI;
    }

    public void setLevelI(String levelI)
    {
        LevelI = levelI;
    }

    private String MemberId;

    private String MemberName;

    private String LevelI;
}
