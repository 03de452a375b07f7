/*
 * Binds one row of a bank deposit table. The constructor finds the row's numbered labels and fills
 * them with header captions. setData then overwrites them with one deposit's fields, and
 * setHeaders puts the captions back. The length of the header array decides how many labels are
 * bound, and setData needs at least nine.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.BankDepositeData;

public class BankDepositeHolder extends RecyclerView.ViewHolder {


    private TextView[] lbl;
    private Context con;

    private String[] headers;

    public BankDepositeHolder(Context con, View convertView, String[] headers) {
        super(convertView);
        this.con = con;
        this.lbl = new TextView[headers.length];
        this.headers = headers;
        /**** View Binding started ******/
        for (int i = 0; i < headers.length; i++) {

            Resources res = con.getResources();

            // Labels are looked up by resource name, so three headers bind lbl1, lbl2 and lbl3 and
            // make them visible. Any later label keeps the visibility the layout gives it.
            lbl[i] = convertView.findViewById(res.getIdentifier("lbl" + (i + 1), "id", con.getPackageName()));
            lbl[i].setVisibility(View.VISIBLE);
            lbl[i].setText(headers[i]);

        }

    }


    public void setData (BankDepositeData bankDepositeData, int sno) {

        lbl[0].setText(sno + "");
        lbl[1].setText(bankDepositeData.getAmount());
        lbl[2].setText(bankDepositeData.getBankName());
        lbl[3].setText(bankDepositeData.getBranchName());
        lbl[4].setText(bankDepositeData.getAccNo());
        lbl[5].setText(bankDepositeData.getIFSC());
        lbl[6].setText(bankDepositeData.getDate1());
        lbl[7].setText(bankDepositeData.getStatus());
        lbl[8].setText(bankDepositeData.getStatusDate());

    }

    public void setHeaders() {
        for (int i = 0; i < headers.length; i++) {
            lbl[i].setText(headers[i]);
        }

    }


}
