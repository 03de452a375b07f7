/*
 * Feeds a RecyclerView of VoucherData rows preceded by one header row. Each row is inflated from
 * the given layout into a Voucher_holder that also receives the header array.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.Voucher_holder;
import com.fenlezo.provedaindia.model.VoucherData;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<Voucher_holder> {


    private Context con;
    private int res;
    private ArrayList arrls;
    private String[] header;

    public VoucherAdapter(Context con, int res, ArrayList arrls, String[] header) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        this.header = header;
    }

    @NonNull
    @Override
    public Voucher_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viw= LayoutInflater.from(con).inflate(res,parent,false);
        return new Voucher_holder(con,viw,header);
    }

    @Override
    public void onBindViewHolder(@NonNull Voucher_holder holder, int position) {

        // Position 0 is the header and item rows are offset by one. Position 1 shows list index 0,
        // and the last position, equal to the list size, shows the final element.
        if (position>0) {
            holder.setVoucher((VoucherData)arrls.get(position-1),position);
        }else{
            holder.setHeaders();
        }

    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row, so an empty list still shows the header alone.
        return arrls.size()+1;
    }
}
