/*
 * Feeds a RecyclerView with one header row followed by SeminarData rows taken from a raw list.
 * Each row is inflated from the given layout into a Seminar_holder that also gets the header
 * array, and binding picks header or item by position.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.Seminar_holder;
import com.fenlezo.provedaindia.model.SeminarData;

import java.util.ArrayList;

public class SeminarAdapter extends RecyclerView.Adapter<Seminar_holder> {

    private Context con;
    private int res;
    private ArrayList arrls;
    private String[] header;
    int type;

    public SeminarAdapter(Context con, int res, ArrayList arrls, String[] header, int type) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        this.header = header;
        this.type = type;
    }

    @NonNull
    @Override
    public Seminar_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View viw= LayoutInflater.from(con).inflate(res,parent,false);
        return new Seminar_holder(con,viw,header);
    }

    @Override
    public void onBindViewHolder(@NonNull Seminar_holder holder, int position) {
        // Position 0 is the header, so item rows are shifted by one and position 1 binds list
        // index 0. Item rows are filled only when type is 0.
        if (position>0) {
            if(type==0)
            holder.setSeminarList((SeminarData)arrls.get(position-1),position);
        }else{
            holder.setHeaders();
        }
    }

    @Override
    public int getItemCount() {
        // Counts one extra row for the header, so an empty list still shows the header alone.
        return arrls.size()+1;
    }
}
