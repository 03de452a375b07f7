/*
 * Turns each ComplainData entry into one list row, writing its serial number, token, complaint
 * text, complaint date, status, reply and reply date into seven TextViews of the row layout given
 * as resource. getView inflates that layout only when no recycled view is offered, and caches the
 * seven lookups in a Holder stored as the view's tag.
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

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.ComplainData;

import java.util.ArrayList;

public class ComplainAdapter extends ArrayAdapter {
    private ArrayList<ComplainData> arrls;
    private Context con;
    private int res;
    private LayoutInflater inflater;

    public ComplainAdapter(Context con, int resource, ArrayList<ComplainData> arrls) {
        super(con, resource,arrls);
        this.con=con;
        res=resource;
        this.arrls=arrls;
        inflater=LayoutInflater.from(con);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The holder is built once per inflated row and read back from the tag on reuse, so
        // findViewById runs only for new rows.
        Holder holder;
        if(convertView==null){
            convertView=inflater.inflate(res,parent,false);
            holder=new Holder();
            holder.tv1= convertView.findViewById(R.id.tv1);
            holder.tv2= convertView.findViewById(R.id.tv2);
            holder.tv3= convertView.findViewById(R.id.tv3);
            holder.tv4= convertView.findViewById(R.id.tv4);
            holder.tv5= convertView.findViewById(R.id.tv5);
            holder.tv6= convertView.findViewById(R.id.tv6);
            holder.tv7= convertView.findViewById(R.id.tv7);
            convertView.setTag(holder);

        }else{
            holder =(Holder) convertView.getTag();
        }

        // The list passed to the constructor is the one read here, so position must be below its
        // size.
        ComplainData cd=arrls.get(position);

        // Concatenating with the empty string turns any value into text, so numbers need no
        // conversion and a null field shows as "null".
        holder.tv1.setText(""+cd.getSno());
        holder.tv2.setText(""+cd.getToken());
        holder.tv3.setText(""+cd.getComplain());
        holder.tv4.setText(""+cd.getComdate());
        holder.tv5.setText(""+cd.getStatus());
        holder.tv6.setText(""+cd.getReplay());
        holder.tv7.setText(""+cd.getRepdate());

        return convertView;


    }
    /**
     * Plain cache of the seven TextViews found by tv1 to tv7 in the row layout.
     */
    private class Holder
    {
        public TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    }



}
