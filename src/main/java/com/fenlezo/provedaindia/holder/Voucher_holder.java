/*
 * Binds a four-column voucher row: the constructor finds labels lbl1 to lblN by resource name and
 * shows the headers, setVoucher writes position, voucher, issue date and status, and setHeaders
 * restores the headers.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.VoucherData;

public class Voucher_holder extends RecyclerView.ViewHolder{

    private Context con;
    private String[] headers;
    private TextView[] lbl;
    private int Type=0;
    public Voucher_holder(Context context, View itemView, String[] header) {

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
            // Construction failures are swallowed, leaving the later lbl entries null.
            e.fillInStackTrace();

        }
    }

    public void setVoucher(VoucherData data,int position){

            // Unlike the constructor, this has no try, so a null label or fewer than four headers
            // throws to the caller.
            lbl[0].setText(""+(position));
            lbl[1].setText(data.getVoucher());
            lbl[2].setText(data.getIssueDate());
            lbl[3].setText(data.getStatus());
    }

    public void setHeaders(){

        for(int a=0;a<headers.length;a++){
            lbl[a].setText(headers[a]);
        }
    }
}
