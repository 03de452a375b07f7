/*
 * Lists products by picture and name and narrows the list as the user types a search pattern. The
 * constructor's list is kept in mData_copy as the full set, while mData holds the rows being
 * shown. filterRecyclerView rebuilds mData from the full set and rebinds every row. Tapping a row
 * opens the product detail screen with that product.
 */
package com.fenlezo.provedaindia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.ProductDetailActivity;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.ViewHolder> {


    private final LayoutInflater mInflater;
    private List<DashboardProductData> mData;
    /**
     * Full, unfiltered set; filtering builds new lists and never changes this one.
     */
    private final List<DashboardProductData> mData_copy;
    private Context mContext;


    public SearchViewAdapter(Context mContext, List<DashboardProductData> gotData) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = gotData;
        this.mData_copy = gotData;
        this.mContext = mContext;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.searchview_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Picasso.get().load("https://shop.example/" + mData.get(position).getUrl()).transform(new RoundedCornersTransform()).into(holder.product_img);
        holder.product_name.setText(mData.get(position).getItemname());


        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // position is the one captured at bind time, which stays in step with mData
                // because each filter pass rebinds all rows.
                intent.putExtra("data", mData.get(position));
                mContext.startActivity(intent);
            }
        });




    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView product_img;
        private final TextView product_name;

        private final LinearLayout ll_layout;

        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_name = itemView.findViewById(R.id.product_name);

            ll_layout = itemView.findViewById(R.id.ll_lay);
        }
    }

    /**
     * Matching ignores case and looks for the pattern anywhere in the item name or item code, so
     * "tab" matches a name "Tablet" or a code "XTAB1". An empty pattern shows the full set again.
     */
    public void filterRecyclerView(String filterPattern) {
        String filterPattern_copy = filterPattern.toLowerCase();
        // A fresh list each time, so the list passed to the constructor is never added to or
        // emptied here.
        this.mData = new ArrayList<>();


        if (filterPattern_copy.length() == 0) {
            this.mData.addAll(mData_copy);
        } else {
            for (DashboardProductData listDataItem : mData_copy) {
                if (listDataItem.getItemname().toLowerCase().contains(filterPattern_copy) || listDataItem.getItemcode().toLowerCase().contains(filterPattern_copy)) {
                    this.mData.add(listDataItem);
                }
            }
        }
        notifyDataSetChanged();
    }
}
