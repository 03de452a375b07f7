/*
 * Shows a wallet statement in a RecyclerView: one header row, then one row per WalletData entry.
 * Each row is inflated from the given layout into a WalletHolder that is also given the header
 * array.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.WalletHolder;
import com.fenlezo.provedaindia.model.WalletData;

import java.util.ArrayList;

public class WalletAdapter extends RecyclerView.Adapter<WalletHolder> {

    private Context con;
    private int res;
    private ArrayList arrList;
    private String[] header;

    public WalletAdapter(Context con, int res, ArrayList arr, String[] header) {
        this.con = con;
        this.res = res;
        this.arrList = arr;
        this.header = header;
    }

    @NonNull
    @Override
    public WalletHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viw = LayoutInflater.from(con).inflate(res, parent, false);
        return new WalletHolder(con, viw, header);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletHolder holder, int position) {

        // Positions above 0 map to arrList index position minus 1. With 4 entries, positions 1 to
        // 4 show indexes 0 to 3. The cast requires each list element to be a WalletData.
        if (position > 0) {
            holder.setStatementData((WalletData) arrList.get(position - 1), position);
        } else {
            holder.setHeaders();
        }

    }

    @Override
    public int getItemCount() {
        // Adds one for the header row at position 0.
        return arrList.size() + 1;
    }
}
