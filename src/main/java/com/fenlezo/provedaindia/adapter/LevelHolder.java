/*
 * Binds one row of a level table whose columns are TextViews named lbl1, lbl2 and onward in the
 * layout, one per header. The constructor finds them by resource name and writes the headers into
 * them; setHeaders repeats that for the header row and setLevelInfo fills the first eight columns
 * from a LeveInfoData.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.LeveInfoData;

class LevelHolder extends RecyclerView.ViewHolder {
    private Context con;
    private int Type = 0;
    private String[] headers;
    private TextView[] lbl;

    public LevelHolder(Context con, View view, String[] headers) {
        super(view);
        this.con = con;
        // One label slot per header, so the header count sets the number of columns looked up.
        lbl = new TextView[headers.length];
        this.headers = headers;
        try {

            // labels are looked up by id name: lbl1, lbl2, ...
            for (int i = 0; i < headers.length; i++) {

                Resources resources = con.getResources();
                // Header i maps to the view id named "lbl" plus i+1; with eight headers the ids
                // lbl1 to lbl8 are used.
                lbl[i] = view.findViewById(resources.getIdentifier("lbl" + (i + 1), "id", con.getPackageName()));
                lbl[i].setVisibility(View.VISIBLE);

                lbl[i].setText(headers[i]);
            }


        } catch (Exception e) {
            // Any exception thrown in the loop is caught here, so the constructor returns normally
            // and slots after the failing one stay null.
            e.fillInStackTrace();
        }
    }



    public void setLevelInfo( LeveInfoData info ){

        // Eight labels are written, so the header array must have at least eight entries.
        lbl[0].setText(""+info.getSno());
        lbl[1].setText(info.getDistributorId());
        lbl[2].setText(info.getDistributorName());
        lbl[3].setText(info.getSponserId());
        lbl[4].setText(info.getBinaryId());
        lbl[5].setText(info.getDoj());
        lbl[6].setText(info.getProduct());
        lbl[7].setText(info.getPtotalmembers());
    }

    public void setHeaders()
    {
        // Writes each header text into its label, for the row at position 0.
        for(int i=0;i<headers.length;i++)
        {
            lbl[i].setText(headers[i]);
        }
    }

}
