/*
 * Shows a single downline table in a RecyclerView, with a header row at position 0 and one
 * DownlineData1 record per row after it. Downline_holder1 builds its labels from the header array
 * and binds each record.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.Downline_holder1;
import com.fenlezo.provedaindia.model.DownlineData1;

import java.util.ArrayList;

public class DownlineAdapter1 extends RecyclerView.Adapter<Downline_holder1>{
    private Context con;
    private int res,type;
    private String [] header;
    private ArrayList arrls;

    public DownlineAdapter1(Context con, int res, ArrayList arrls, String[]header, int Type){
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        this.type=Type;
        this.header=header;
    }

    @Override
    public Downline_holder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(con).inflate(res, parent, false);
        return new Downline_holder1(con, v, header, type);   }

    @Override
    public void onBindViewHolder(Downline_holder1 holder, int position) {
        // row 0 holds the headers, data rows follow
        if(position>0)
        {
            // Only type 0 binds data, so with any other type the data rows keep their inflated
            // content.
            switch (type)
            {
                case 0:
                    holder.setDownlineData((DownlineData1)arrls.get(position-1));
                    break;
            }


        }else{
            holder.setHeaders();
        }

    }


    @Override
    public int getItemCount() {
        // One extra row for the header, so data row n comes from list index n minus 1.
        return arrls.size()+1;
    }
}
