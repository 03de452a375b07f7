/*
 * Shows ClosingModel entries in a spinner-style ArrayAdapter, with each entry's pay date as the
 * only text of its row. The list is passed to ArrayAdapter and also kept in a field that both view
 * methods index by position.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenlezo.provedaindia.model.ClosingModel;

import java.util.List;

public class SpnAdapter extends ArrayAdapter<ClosingModel> {


    private LayoutInflater inflatoer;
    private Context context;
    private int res;
    private List ls;
    private String className;

    public SpnAdapter(Context con, int res, List arrls) {
        super(con, res, arrls);
        this.context = con;
        this.res = res;
        this.ls = arrls;

        inflatoer = LayoutInflater.from(con);


    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        final TextView tv;
        // The layout's root must be a TextView because it is cast directly. The view stores itself
        // as its own tag, so a recycled convertView gives back the same TextView through getTag.
        if(convertView==null)
        {
            tv= (TextView)inflatoer.inflate(res, parent, false);
            convertView=tv;
            convertView.setTag(tv);

        }else{
            tv= (TextView)convertView.getTag();
        }

        tv.setText(((ClosingModel)ls.get(position)).getPaydate());



        return convertView;


    }

    @Override
    public View getDropDownView(int position,  View convertView, ViewGroup parent) {
        final TextView tv;
        if(convertView==null)
        {
            tv= (TextView)inflatoer.inflate(res, parent, false);
            convertView=tv;
            convertView.setTag(tv);

        }else{
            tv= (TextView)convertView.getTag();
        }

        tv.setText(((ClosingModel)ls.get(position)).getPaydate());



        return convertView;

    }



}
