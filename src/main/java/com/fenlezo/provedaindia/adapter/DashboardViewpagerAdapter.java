/*
 * Binds DashboardViewPagerData items to pages built from dashboard_viewpager_item, each page
 * showing three titles with their three values. Every item fills one page, so the page count is
 * the size of the list given to the constructor.
 */
package com.fenlezo.provedaindia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.DashboardViewPagerData;

import java.util.List;

public class DashboardViewpagerAdapter extends RecyclerView.Adapter<DashboardViewpagerAdapter.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself, and changes to it appear after the adapter
     * is notified.
     */
    private final List<DashboardViewPagerData> mData;
    private int[] colorArray = {android.R.color.black,
            android.R.color.holo_blue_dark,
            android.R.color.holo_green_dark,
            android.R.color.holo_red_dark};
    private final LayoutInflater mInflater;

    // data is passed into the constructor
    public DashboardViewpagerAdapter(Context c, List<DashboardViewPagerData> data) {
        mInflater = LayoutInflater.from(c);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page uses the same layout regardless of viewType.
        View view = mInflater.inflate(R.layout.dashboard_viewpager_item, parent, false);

        return new DashboardViewpagerAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each title is paired with the value of the same number on the same page.
        holder.title1.setText(mData.get(position).getTitle1());
        holder.title2.setText(mData.get(position).getTitle2());
        holder.title3.setText(mData.get(position).getTitle3());

        holder.value1.setText(mData.get(position).getValue1());
        holder.value2.setText(mData.get(position).getValue2());
        holder.value3.setText(mData.get(position).getValue3());


    }


    // total number of rows
    @Override
    public int getItemCount() {
        // One page per data item, with no extra header page.
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Six TextViews found by the txttitle and txtvalue ids.
         */
        private final TextView  title1,title2,title3,value1,value2,value3;


        ViewHolder(View itemView) {
            super(itemView);

            title1= itemView.findViewById(R.id.txttitle1);
            title2= itemView.findViewById(R.id.txttitle2);
            title3= itemView.findViewById(R.id.txttitle3);
            value1= itemView.findViewById(R.id.txtvalue1);
            value2= itemView.findViewById(R.id.txtvalue2);
            value3= itemView.findViewById(R.id.txtvalue3);

        }

    }
}
