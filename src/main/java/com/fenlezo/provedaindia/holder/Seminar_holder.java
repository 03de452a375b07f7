/*
 * Binds a nine-column seminar row: the constructor finds labels lbl1 to lblN by name and shows the
 * header text, setSeminarList copies a SeminarData record's fields in display order, and
 * setHeaders restores the headers. Every step catches its exceptions, so a missing label or a
 * short header array leaves those cells unset instead of failing the bind.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.SeminarData;

public class Seminar_holder extends RecyclerView.ViewHolder{

    private Context con;
    private String[] headers;
    private TextView[] lbl;
    private int Type=0;
    public Seminar_holder(Context context, View itemView, String[] header) {

        super(itemView);
        con = context;
        lbl = new TextView[header.length];
        headers=header;
        try {
            for (int a = 0; a < header.length; a++) {
                int resID = con.getResources().getIdentifier("lbl" + (a + 1), "id", con.getPackageName());
                lbl[a] = itemView.findViewById(resID);
                lbl[a].setVisibility(View.VISIBLE);
                lbl[a].setText(header[a]);
            }
        }
        catch (Exception e){
            e.fillInStackTrace();

        }
    }

    public void setSeminarList(SeminarData data,int position){


        try {
            // The serial number comes from the record's own getSno, not from position.
            lbl[0].setText("" + data.getSno());
            lbl[1].setText(data.getSpeaker());
            lbl[2].setText(data.getLeader());
            lbl[3].setText(data.getDate());
            lbl[4].setText(data.getTime());
            lbl[5].setText(data.getVenue());
            lbl[6].setText(data.getState());
            lbl[7].setText(data.getCity());
            lbl[8].setText(data.getDescription());
        }
        catch (Exception e){
            e.fillInStackTrace();
        }
    }

    public void setHeaders(){

        for(int a=0;a<headers.length;a++){
            // Each label has its own try, so one null label does not stop the rest: if lbl3 is
            // missing, indices 0 and 1 still get their headers.
            try {

                lbl[a].setText(headers[a]);
            }
            catch (Exception e){
                e.fillInStackTrace();
            }
        }
    }
}
