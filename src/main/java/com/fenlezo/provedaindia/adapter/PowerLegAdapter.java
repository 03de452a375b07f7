/*
 * Lists downline sales from DownlineSale rows: distributor id, name, paid date, and one sale
 * figure. When type is 5 the label and value are sale PV; for any other type they are sale BV.
 * changeList swaps the contents in place and redraws.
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
import com.fenlezo.provedaindia.model.DownlineSale;
import com.fenlezo.provedaindia.util.Util;

import java.util.ArrayList;

public class PowerLegAdapter extends RecyclerView.Adapter<PowerLegAdapter.ViewHolder> {


    private Context con;
    private int res;
    /**
     * The constructor keeps the caller's list object itself, so changeList also changes the
     * caller's list.
     */
    private ArrayList arrls;
    private int type;
    public PowerLegAdapter(Context con, int res, ArrayList arrls,int type)
    {
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        this.type=type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView= LayoutInflater.from(con).inflate(res,parent,false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Raw list element cast to DownlineSale. Any other element type throws ClassCastException.
        DownlineSale dls=(DownlineSale) arrls.get(position);
        holder.txtdisid.setText(dls.getDistributorID());
        holder.txtdisname.setText(dls.getDistributorName());
        holder.txtpaiddate.setText(dls.getPaidDate());
        // The PV value is narrowed to float and then widened to Double, so it passes through float
        // precision before formatting. For example, 0.1 becomes 0.10000000149011612.
        if (type==5){
            holder.txtsalepvtitle.setText("Sale PV : ");
            holder.txtsalepv.setText(Util.convertDecimaltoString(Double.valueOf(dls.getSalePV().floatValue())));
        }
        else {
            holder.txtsalepvtitle.setText("Sale BV : ");
            holder.txtsalepv.setText(Util.convertDecimaltoString(dls.getSaleBV()));
        }

    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }
    /**
     * Clears and refills the existing list rather than swapping the reference. If arl is that same
     * list object, clear() empties it first and addAll adds nothing.
     */
    public void changeList(ArrayList arl){
        arrls.clear();
        arrls.addAll(arl);
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtdisid,txtdisname,txtpaiddate,txtsalepv,txtsalepvtitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtdisid=itemView.findViewById(R.id.txtdisid);
            txtdisname=itemView.findViewById(R.id.txtdisname);
            txtpaiddate=itemView.findViewById(R.id.txtpaiddate);
            txtsalepv=itemView.findViewById(R.id.txtsalepv);
            txtsalepvtitle=itemView.findViewById(R.id.txtsalepvtitle);
        }
    }
}
