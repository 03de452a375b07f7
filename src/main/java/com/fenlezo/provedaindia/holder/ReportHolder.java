/*
 * Binds one row of a report table, using the same numbered labels for the header row and for data
 * rows. The constructor finds labels lbl1 to lblN by resource name, with N the header count, shows
 * them and writes the headers. A set...Data method then overwrites them with one record, and
 * setHeaders writes the headers back. Each setter needs at least as many headers as the labels it
 * writes.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.ClubIncome;
import com.fenlezo.provedaindia.model.RoundIncome;
import com.fenlezo.provedaindia.model.Round_Detail;
import com.fenlezo.provedaindia.model.SingleLeg;

public class ReportHolder extends RecyclerView.ViewHolder{

    private Context con;
    private String[] headers;
    private TextView[] lbl;
    private int Type=0;
    public ReportHolder(Context context, View itemView, String[] header, int type) {

        super(itemView);
        con = context;
        lbl = new TextView[header.length];
        Type=type;
        headers=header;
        for (int a = 0; a < header.length; a++) {
            // A missing lbl name makes getIdentifier return 0 and findViewById return null, so the
            // next line throws and construction fails.
            int resID = con.getResources().getIdentifier("lbl" + (a + 1), "id", con.getPackageName());
            lbl[a] = itemView.findViewById(resID);
            lbl[a].setVisibility(View.VISIBLE);
            lbl[a].setText(header[a]);
        }
    }

    public void setRoundData(RoundIncome data){

        lbl[0].setText(data.getRoundNo());
        // The ""+ prefix turns the value into text; a null object shows as "null".
        lbl[1].setText(""+data.getAmount());
        lbl[2].setText(""+data.getRepurchase());
        lbl[3].setText(""+data.getPending());
        lbl[4].setText(""+data.getProfit());
        // The sixth cell is a fixed link-coloured label, not data, and this setter needs at least
        // six headers.
        lbl[5].setText("View Detail");
        lbl[5].setTextColor(Color.parseColor("#728dbc"));
        lbl[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    public void setSingleLegData(SingleLeg data){
        // Writes seven labels; with fewer than seven headers, lbl[6] throws
        // ArrayIndexOutOfBoundsException.
        lbl[0].setText(""+data.getLevel());
        lbl[1].setText(""+data.getDistributors());
        lbl[2].setText(""+data.getDirect_Distributors());
        lbl[3].setText(""+data.getStatus());
        lbl[4].setText(""+data.getTotal_Amount());
        lbl[5].setText(""+data.getRec_Amount());
        lbl[6].setText(""+data.getPend_Amount());

    }
    public void setClubIncomeData(ClubIncome data){
        lbl[0].setText(""+data.getTitle());
        lbl[1].setText(""+data.getClub_share());
        lbl[2].setText(""+data.getMember());
        lbl[3].setText(""+data.getShare_value());

    }
    public void setRoundDetailData(Round_Detail data){
        lbl[0].setText(""+data.getSno());
        lbl[1].setText(""+data.getMemberId());
        lbl[2].setText(""+data.getMemberName());
        lbl[3].setText(""+data.getLevelI());

    }

    public void setHeaders(){

        for(int a=0;a<headers.length;a++){
            lbl[a].setText(headers[a]);
        }
    }
}
