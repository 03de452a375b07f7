/*
 * Shows the downline report tables as a RecyclerView whose first row is a header and whose other
 * rows each show one record. The type passed to the constructor picks which Downline_holder setter
 * binds a row and which model class each list element is cast to. getItemCount adds one row for
 * the header, so data row n comes from list index n minus 1.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.Downline_holder;
import com.fenlezo.provedaindia.model.DownlineAllData;
import com.fenlezo.provedaindia.model.DownlineData;
import com.fenlezo.provedaindia.model.DownlineSale;

import java.util.ArrayList;

public class DownlineAdapter extends RecyclerView.Adapter<Downline_holder> {
    private Context con;
    /**
     * type selects the report: 0, 2, 3, 4 and 7 read DownlineData, 1 reads DownlineAllData, and 5
     * and 6 read DownlineSale.
     */
    private int res,type;
    private String [] header;
    private ArrayList arrls;
    /**
     * This constructor keeps the caller's list itself, so changeList later clears and refills that
     * same list.
     */
    public DownlineAdapter(Context con, int res, ArrayList arrls, String[]header, int Type){
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        this.type=Type;
        this.header=header;
    }

    // starts with an empty list; rows are supplied later through changeList
    public DownlineAdapter(Context con, int res, ArrayList arrls, String[]header){
        this.con=con;
        this.res=res;
        this.arrls=new ArrayList();
        this.type=type;
        this.header=header;
    }

    @Override
    public Downline_holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout id passed in is inflated for the header row and the data rows alike.
        View v = LayoutInflater.from(con).inflate(res, parent, false);
        return new Downline_holder(con, v, header, type);   }

    @Override
    public void onBindViewHolder(Downline_holder holder, int position) {
        // row 0 holds the headers, data rows follow
        if(position>0)
        {
            // For example, position 3 binds arrls.get(2); an element of the wrong class for the
            // type throws ClassCastException, and a type outside 0 to 7 leaves the row as
            // inflated.
            switch (type)
            {
                case 0:
                    holder.setDownlineData((DownlineData)arrls.get(position-1));
                    break;
                case 1:
                    holder.setDownlineAllData((DownlineAllData)arrls.get(position-1));
                    break;
                case 2:
                    holder.setLeftTeam((DownlineData) arrls.get(position-1));
                    break;
                case 3:
                    holder.setRightTeam((DownlineData) arrls.get(position-1));
                    break;
                case 4:
                    holder.setTeamReport((DownlineData)arrls.get(position-1),position);
                    break;
                case 5:
                    holder.setDownlineSaleLeft((DownlineSale)arrls.get(position-1),position);
                    break;
                case 6:
                    holder.setDownlineBVSale((DownlineSale)arrls.get(position-1),position);
                    break;
                case 7:
                    holder.setGroupTeam((DownlineData)arrls.get(position-1));
                    break;
            }
        }else{
            holder.setHeaders();
        }
    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return arrls.size()+1;
    }


    public void changeList(ArrayList al)
    {
        // The list is cleared and refilled in place rather than replaced, so the list object held
        // by the adapter stays the same.
        arrls.clear();
        arrls.addAll(al);
        notifyDataSetChanged();
    }
}
