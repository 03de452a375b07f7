/*
 * Binds a five-column wallet statement row: the constructor finds lbl1 to lblN by resource name
 * and shows the headers, setStatementData writes a record over them, and setHeaders restores the
 * headers. A missing label id makes the constructor throw.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.WalletData;

public class WalletHolder extends RecyclerView.ViewHolder{

    private Context con;
    private String[] headers;
    private TextView[] lbl;

    public WalletHolder(Context context, View itemView, String[] header) {
        super(itemView);

        con = context;
        lbl = new TextView[header.length];
        headers=header;
        for (int a = 0; a < header.length; a++) {
            int resID = con.getResources().getIdentifier("lbl" + (a + 1), "id", con.getPackageName());
            lbl[a] = itemView.findViewById(resID);
            lbl[a].setVisibility(View.VISIBLE);
            lbl[a].setText(header[a]);
        }
    }

    public void setStatementData(WalletData data,int position){

        lbl[0].setText(""+position);
        // Joins two fields into one cell, so "Transfer" and "M100" give "Transfer to M100"; a null
        // field prints as "null".
        lbl[1].setText(data.getDescription()+" to "+data.getMemid());
        lbl[2].setText(data.getAmount());
        lbl[3].setText(data.getTType());
        lbl[4].setText(data.getDateon1());
    }

    public void setHeaders(){

        for(int a=0;a<headers.length;a++){
            lbl[a].setText(headers[a]);
        }
    }
}
