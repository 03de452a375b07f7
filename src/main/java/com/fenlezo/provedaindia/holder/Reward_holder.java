/*
 * Binds a reward row: the constructor finds labels lbl1 to lblN by resource name and writes the
 * headers, setReward overwrites the first four with position, date, pv and reward, and setHeaders
 * restores the headers. The constructor and setReward swallow their exceptions; setHeaders does
 * not.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class Reward_holder extends RecyclerView.ViewHolder{

    private Context con;
    private String[] headers;
    private TextView[] lbl;
    private int Type=0;
    public Reward_holder(Context context, View itemView, String[] header) {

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
            // fillInStackTrace only rewrites the trace; nothing is logged or rethrown, and labels
            // from the failing index on stay null.
            e.fillInStackTrace();

        }
    }

    public void setReward(String date,String pv,String reward,int position){

        try {
            lbl[0].setText("" + position);
            lbl[1].setText(date);
            lbl[2].setText(pv);
            lbl[3].setText(reward);
        }
        catch (Exception e){
            e.fillInStackTrace();
        }
    }

    public void setHeaders(){

        for(int a=0;a<headers.length;a++){
            lbl[a].setText(headers[a]);
        }
    }
}
