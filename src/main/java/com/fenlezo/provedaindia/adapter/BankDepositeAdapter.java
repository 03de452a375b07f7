/*
 * Feeds a RecyclerView whose first row is a header and each later row one BankDepositeData from
 * arrls. Each row is inflated from the layout id res, and every holder is given the context and
 * the header strings. Binding a holder either fills in the header labels or fills in one data
 * item.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.BankDepositeHolder;
import com.fenlezo.provedaindia.model.BankDepositeData;

import java.util.ArrayList;

public class BankDepositeAdapter extends RecyclerView.Adapter<BankDepositeHolder> {
    private Context con;
    private int res;
    private ArrayList arrls;
    private String[] header;


    public BankDepositeAdapter(Context con, int res, ArrayList arrls, String[] header) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        this.header = header;

    }

    @Override
    public BankDepositeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(con);
        View v = inflater.inflate(res, parent, false);
        return new BankDepositeHolder(con, v, header);
    }

    @Override
    public void onBindViewHolder(BankDepositeHolder holder, int position) {
        // position 0 is the header row
        if (position > 0) {
            // Row n shows list item n-1, so position 1 shows arrls index 0. Every element must be
            // a BankDepositeData, or this cast throws a ClassCastException.
            BankDepositeData bankDepositeData = (BankDepositeData) arrls.get(position - 1);
            holder.setData(bankDepositeData, position);
        } else {
            holder.setHeaders();
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone.
        return arrls.size() + 1;
    }
}
