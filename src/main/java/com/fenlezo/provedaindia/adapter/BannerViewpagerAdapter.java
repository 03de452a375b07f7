/*
 * Binds a list of image URLs to pages whose images Picasso loads. The type, fixed at construction,
 * picks the look. With 2, each URL goes into the product image view, and a tap opens
 * ImageViewActivity with the whole list and the title. With any other value, it goes into the
 * banner image view, and taps do nothing.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.ImageViewActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerViewpagerAdapter extends RecyclerView.Adapter<BannerViewpagerAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final ArrayList<String> mData;
    private Context mContext;
    private int type;
    private String title;

    /**
     * type and title never change for the adapter's life, and title is read only when type is 2.
     */
    public BannerViewpagerAdapter(Context context, ArrayList<String> data, int type, String title) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.type = type;
        this.title = title;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dashboard_banner_viewpager_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Exactly one of the two image views is visible on each page, and only that one receives
        // the image.
        if (type == 2) {
            holder.banner_img.setVisibility(View.GONE);
            holder.product_img.setVisibility(View.VISIBLE);
            Picasso.get().load(mData.get(position)).into(holder.product_img);
        } else {
            holder.banner_img.setVisibility(View.VISIBLE);
            holder.product_img.setVisibility(View.GONE);
            Picasso.get().load(mData.get(position)).into(holder.banner_img);
        }

        // The listener is attached for every type but acts only for type 2. It passes the full URL
        // list under "img_list", not the tapped position.
        holder.ll_layout.setOnClickListener(v -> {
            if (type == 2) {
                Intent intent = new Intent(mContext, ImageViewActivity.class);
                intent.putStringArrayListExtra("img_list", mData);
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView product_img, banner_img;
        private final LinearLayout ll_layout;

        /**
         * Looks up the two image views and the clickable container once for each inflated page.
         */
        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.banner_product_imgview);
            banner_img = itemView.findViewById(R.id.banner_imgview);
            ll_layout = itemView.findViewById(R.id.ll_lay);
        }
    }
}
