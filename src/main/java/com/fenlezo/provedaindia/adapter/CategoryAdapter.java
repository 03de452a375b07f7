/*
 * Shows product categories as tiles with a rounded image and the group name. A tap plays a 250 ms
 * fade-in on the tile, and when it ends, opens ProductListNew. The category's group code is passed
 * as "id" and its name as "title".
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
import com.fenlezo.provedaindia.activity.ProductListNew;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.CategoryData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final ArrayList<CategoryData> mData;
    private Context mContext;

    /**
     * mContext is also used to start ProductListNew from a tap, not just to inflate rows.
     */
    public CategoryAdapter(Context context, ArrayList<CategoryData> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.product_category_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The image path from getUrl is appended to a fixed base URL, and RoundedCornersTransform
        // rounds the corners before display.
        Picasso.get().load("https://shop.example/" + mData.get(position).getUrl()).transform(new RoundedCornersTransform()).into(holder.product_img);
        holder.product_name.setText(mData.get(position).getItemGroupName());

        // The screen opens in onAnimationEnd, so the fade finishes before navigation. A tap starts
        // the screen only through this listener.
        holder.ll_layout.setOnClickListener(v -> YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                Intent intent = new Intent(mContext, ProductListNew.class);
                // These extra keys are what ProductListNew is started with. The position is the
                // one captured when the row was bound.
                intent.putExtra("id", mData.get(position).getItemGroupCode());
                intent.putExtra("title", mData.get(position).getItemGroupName());
                mContext.startActivity(intent);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(holder.ll_layout));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView product_img;
        private final TextView product_name;
        private final LinearLayout ll_layout;

        /**
         * Image, name and the clickable container are looked up once for each inflated tile.
         */
        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.txtproductimg);
            product_name = itemView.findViewById(R.id.txtproductname);
            ll_layout = itemView.findViewById(R.id.ll_lay);
        }
    }
}
