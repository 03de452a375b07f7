/*
 * Shows a searchable grid or list of products, each row with an image, name, code, dealer price,
 * MRP and BV value. mData is the list currently shown and mData_copy is the full list;
 * filterRecyclerView rebuilds mData from mData_copy and refreshes the view. Tapping a row plays a
 * short fade on it, sets the item's quantity to 100 and opens ProductDetailActivity with that item
 * as the "data" extra.
 */
package com.fenlezo.provedaindia.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.ProductDetailActivity;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DashboardProductAdapter extends RecyclerView.Adapter<DashboardProductAdapter.ViewHolder> {

    /**
     * Rows currently displayed; after filtering this is a new list, not the caller's.
     */
    private List< DashboardProductData> mData;
    /**
     * Full product list kept unfiltered as the source for every search.
     */
    private final List<DashboardProductData> mData_copy;
    private final LayoutInflater mInflater;
    private  Context mContext;


    // data is passed into the constructor
    public DashboardProductAdapter(Context c, List< DashboardProductData> data) {
        mInflater = LayoutInflater.from(c);
        this.mData = data;
        // Both fields start out as the same list object, so at first mData and mData_copy hold the
        // same items.
        this.mData_copy=data;
        this.mContext=c;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.product_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // The image path from the item is appended to a fixed base address and drawn with
            // rounded corners.
            Picasso.get().load("https://shop.example/" + mData.get(position).getUrl())
                    .transform(new RoundedCornersTransform())
                    .into(holder.product_img);

        holder.product_name.setText(mData.get(position).getItemname());
        holder.product_code.setText(mData.get(position).getItemcode());
        // Price, MRP and BV are joined to an empty string so any value type is shown as text.
        holder.product_price.setText("" + mData.get(position).getDp());
        holder.product_mrp.setText("" + mData.get(position).getMrp());
        holder.product_bv.setText("" + mData.get(position).getBv());

        // INVISIBLE hides the out-of-stock overlay but keeps its space in the layout.
        holder.product_out_of_stock_lay.setVisibility(View.INVISIBLE);


        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only in onAnimationEnd, so it appears after the 250 ms
                // fade finishes.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The quantity of 100 is written onto the item object itself before it is
                        // sent, so the same object in the list carries it afterwards.
                        mData.get(position).setQty(100);
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        // The extra is sent as Serializable, which DashboardProductData
                        // implements.
                        intent.putExtra("data", mData.get(position));
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(holder.ll_layout);
            }
        });

    }




    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count shrinks while a search is active.
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the views of one product_item row so binding does no repeated lookups.
         */
        private final ImageView product_img;
        private final TextView   product_code,  product_name,product_price,product_mrp,product_bv;
        private final LinearLayout ll_layout;
        private final LinearLayout product_out_of_stock_lay;


        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_name= itemView.findViewById(R.id.product_name);
            product_code= itemView.findViewById(R.id.product_code);
            product_price= itemView.findViewById(R.id.product_price);
            product_mrp= itemView.findViewById(R.id.product_mrp);
            ll_layout= itemView.findViewById(R.id.ll_lay);
            product_bv= itemView.findViewById(R.id.product_bv);
            product_out_of_stock_lay= itemView.findViewById(R.id.product_out_of_stock_lay);

        }



    }






// FILTER SEARCH LIST DATA......
public void filterRecyclerView(String text)
{

    // Search text is lowercased, and each name and code is lowercased before the check, making the
    // match case-insensitive.
    text = text.toLowerCase();


    // A fresh list is built each time, so mData_copy is never changed by filtering.
    mData=new ArrayList<>();

    // An empty query restores every product from the full list.
    if (text.length() == 0) {
        //add all list items if edit text length is zero....
        mData.addAll(mData_copy);
    } else {
        //it text length is not 0 ...compare text to all item on our list...
        for (DashboardProductData s : mData_copy) {
            // if entered text contains any character in our list..add that corresponding item to our new array list.....
            if (s.getItemname().toLowerCase().contains(text)||s.getItemcode().toLowerCase().contains(text)) {
                // An item is kept when its name or its code contains the query; for example "tab"
                // keeps an item named "Herbal Tab" because "herbal tab" contains "tab".
                mData.add(s);
            }
        }
    }
    // The whole list is refreshed, since any number of rows may have been added or removed.
    notifyDataSetChanged();
}
}
