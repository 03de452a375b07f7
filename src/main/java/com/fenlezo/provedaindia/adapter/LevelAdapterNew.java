/*
 * Shows level members as expandable rows, each with the member id and name always visible and
 * joining date, sponsor id, binary id, total members and product in its expansion panel. Every
 * bound row's ExpansionLayout is added to one shared ExpansionLayoutCollection so the expansion
 * library handles them as one group.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.LeveInfoData;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

public class LevelAdapterNew extends RecyclerView.Adapter<LevelAdapterNew.Holder> {

    /**
     * One collection for the whole adapter, shared by all rows.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    private ArrayList<LeveInfoData> arrls;
    private Context con;
    private int res;
    private LayoutInflater inflater;

    public LevelAdapterNew(Context con, int resource, ArrayList<LeveInfoData> arrls) {
        this.con = con;
        res = resource;
        this.arrls = arrls;
        inflater = LayoutInflater.from(con);

    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(res, parent, false);

        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The layout is added each time a holder is bound, including when a recycled holder is
        // bound again.
        expansionsCollection.add(holder.expansionLayout);
        LeveInfoData data = arrls.get(position);
        // The id and name go to the labels outside the expansion panel.
        holder.lblMemberId.setText(data.getDistributorId());
        holder.lblMemberName.setText(data.getDistributorName());

        // These five fields fill the TextViews tv1 to tv5 of the row layout.
        holder.tv1.setText(data.getDoj());
        holder.tv2.setText(data.getSponserId());
        holder.tv3.setText(data.getBinaryId());
        holder.tv4.setText(data.getPtotalmembers());
        holder.tv5.setText(data.getProduct());
    }

    @Override
    public int getItemCount() {
        // One row per record, with no header row.
        return arrls.size();
    }

    /**
     * Caches the expansion layout and the seven TextViews of one row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ExpansionLayout expansionLayout;
        TextView lblMemberId, lblMemberName;
        View view;
        private TextView tv1,
                tv2, tv3, tv4, tv5;

        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            expansionLayout = itemView.findViewById(R.id.expansionLayout);
            lblMemberId = itemView.findViewById(R.id.lblID);
            lblMemberName = itemView.findViewById(R.id.lblName);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);


        }
    }
}
