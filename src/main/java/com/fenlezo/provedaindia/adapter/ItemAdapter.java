/*
 * Supplies ItemData names to a spinner or list, using the same single-TextView layout for the
 * shown item and for the drop-down entries. Both getView and getDropDownView write only the item
 * name.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlezo.provedaindia.model.ItemData;

import java.util.ArrayList;

public class ItemAdapter extends ArrayAdapter<ItemData> {
    private Context mCon;
    private int res;
    private ArrayList<ItemData> ls;
    private LayoutInflater inflator;
    public ItemAdapter(Context mCon, int res, ArrayList<ItemData> ls){
        super(mCon,res,ls);
        this.mCon=mCon;
        this.res=res;
        this.ls=ls;
        inflator=LayoutInflater.from(this.mCon);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView lbl;
        // The root of the layout is cast to TextView, so the resource must be a TextView by itself
        // or the cast fails.
        if(convertView==null){
            convertView=inflator.inflate(res,parent,false);
            lbl=(TextView)convertView;
            convertView.setTag(lbl);
        }else{
            // The tag is the row view itself, stored when the row was first inflated.
            lbl=(TextView)convertView.getTag();
        }
        lbl.setText(ls.get(position).getItemname());
        return convertView;
    }
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent){
        TextView lbl;
        if(convertView==null){
            convertView=inflator.inflate(res,parent,false);
            lbl=(TextView)convertView;
            convertView.setTag(lbl);
        }else{
            lbl=(TextView)convertView.getTag();
        }
        lbl.setText(ls.get(position).getItemname());
        return convertView;
    }
}
