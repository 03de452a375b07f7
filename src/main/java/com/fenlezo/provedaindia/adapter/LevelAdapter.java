/*
 * Shows a level report as a RecyclerView table whose first row holds the headers and whose other
 * rows each show one LeveInfoData record through LevelHolder. The row count is the list size plus
 * one for the header row.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.LeveInfoData;

import java.util.ArrayList;

public class LevelAdapter extends RecyclerView.Adapter<LevelHolder> {
    private Context con;
    private int res,type;
    private String[] header;
    private  ArrayList arrls;
    public LevelAdapter(Context con,int res,ArrayList arrls,String header[]){
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        // type is not among the constructor parameters, so this assigns the field to itself and it
        // keeps its default of 0.
        this.type=type;
        this.header=header;
    }
    @Override
    public LevelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(con).inflate(res,parent,false);
        return new LevelHolder(con,v,header);
    }

    @Override
    public void onBindViewHolder(LevelHolder holder, int position) {
       // row 0 holds the headers, data rows follow
       if (position>0){
           // With type at 0, every data row takes case 0 and reads arrls.get(position-1); for
           // example position 1 binds the first record.
           switch (type){
               case 0:
                   holder.setLevelInfo((LeveInfoData) arrls.get(position-1));
                   System.out.print("adatptersatae--"+arrls);
                   break;
           }

       }else {
           holder.setHeaders();
       }
    }
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return arrls.size()+1;
    }



}
