/*
 * Shows one of four report tables as a list whose first row is a header and whose other rows each
 * hold one record. The type chosen at construction tells the holder which header to show and which
 * model class the records are cast to.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.ReportHolder;
import com.fenlezo.provedaindia.model.ClubIncome;
import com.fenlezo.provedaindia.model.RoundIncome;
import com.fenlezo.provedaindia.model.Round_Detail;
import com.fenlezo.provedaindia.model.SingleLeg;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportHolder> {

    private Context con;
    private int res;
    private ArrayList arrls;
    private String [] header;
    private int type;

    public ReportAdapter(Context context, int res, ArrayList arrls, String[] header, int type) {
        con = context;
        this.res = res;
        this.arrls = arrls;
        this.type = type;
        this.header = header;
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(con).inflate(res, parent, false);

        return new ReportHolder(con, view,header,type);
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {

        // Row 0 is the header, so row n shows record n - 1; with three records the adapter has
        // four rows.
        if (position > 0) {

            // Types 0 to 3 map to RoundIncome, SingleLeg, ClubIncome and Round_Detail. Any other
            // type leaves the data rows unbound, and a record of the wrong class throws
            // ClassCastException.
            switch (type) {
                case 0:
                    holder.setRoundData((RoundIncome) arrls.get(position - 1));

                    break;
                case 1:
                    holder.setSingleLegData((SingleLeg) arrls.get(position - 1));

                    break;
                case 2:
                    holder.setClubIncomeData((ClubIncome) arrls.get(position - 1));
                    break;
                case 3:
                    holder.setRoundDetailData((Round_Detail) arrls.get(position - 1));
                    break;
            }

        } else {
            holder.setHeaders();
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return arrls.size() + 1;
    }
}
