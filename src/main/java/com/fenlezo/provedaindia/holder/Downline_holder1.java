/*
 * Binds one row of a member table. The constructor finds labels lbl1 to lblN by resource name and
 * writes the header captions, catching any binding failure and leaving later labels null.
 * setDownlineData then writes one member's twelve fields, and setHeaders brings the captions back.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.DownlineData1;

public class Downline_holder1 extends RecyclerView.ViewHolder {

    private TextView[] lbl;
    private Context con;
    private int Type = 0;
    private String[] headers;


    public Downline_holder1(Context con, View convertView, String[] headers, int Type) {
        super(convertView);

        this.con = con;
        this.lbl = new TextView[headers.length];
        this.Type = Type;
        this.headers = headers;
        /**** View Binding started ******/

        try {
            for (int i = 0; i < headers.length; i++) {

                Resources res = con.getResources();

                lbl[i] = convertView.findViewById(res.getIdentifier("lbl" + (i + 1), "id", con.getPackageName()));
                lbl[i].setVisibility(View.VISIBLE);
                lbl[i].setText(headers[i]);

            }


        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }


    /**
     * Uses cells 0 to 11, so the header array needs at least twelve entries. Every value except
     * the serial number is set exactly as the getter returns it, with no number formatting.
     */
    public void setDownlineData(DownlineData1 dd) {

        lbl[0].setText(dd.getSno() + "");
        lbl[1].setText(dd.getMemberId());
        lbl[2].setText(dd.getMemberName());
        lbl[3].setText(dd.getIntroId());
        lbl[4].setText(dd.getPtotalmembers());
        lbl[5].setText(dd.getDoj());
        lbl[6].setText(dd.getPaidDate());
        lbl[7].setText(dd.getSelfSale());
        lbl[8].setText(dd.getDownSale());
        lbl[9].setText(dd.getSelfBvInv());
        lbl[10].setText(dd.getPtotalBvInv());
        lbl[11].setText(dd.getOnPromotion());


        // Only the member id cell gets this colour; setHeaders restores the header colour.
        lbl[1].setTextColor(Color.parseColor("#05058f"));

    }


    public void setHeaders() {

        for (int i = 0; i < headers.length; i++) {
            lbl[i].setText(headers[i]);
        }
        // Cell 1 is the only cell whose colour is reset here; the other cells keep whatever colour
        // they have.
        lbl[1].setTextColor(Color.parseColor("#212121"));


    }


}
