/*
 * Shows product cards from DashboardProductData with image, name, code, DP, MRP and BV, and
 * filters them by text. mData is what gets displayed. mData_copy keeps the list given at
 * construction, and every filter reads from it. A tap plays a short fade-in on the card and, when
 * the fade ends, opens ProductDetailActivity with the tapped item. The out-of-stock layout is
 * hidden on every bind.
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

import androidx.annotation.NonNull;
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

public class ProductAllAdapter extends RecyclerView.Adapter<ProductAllAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Starts as the constructor's list and is replaced by a new list on each filterRecyclerView
     * call.
     */
    private List<DashboardProductData> mData;
    /**
     * Starts as the same object as mData. Filtering never writes to it, so it stays the full
     * source list for later filters.
     */
    private final List<DashboardProductData> mData_copy;
    private Context mContext;


    public ProductAllAdapter(Context context, List<DashboardProductData> data){
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mData_copy = data;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.product_list_all_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image URL is a fixed site prefix followed by the item's relative getUrl value.
        Picasso.get().load("https://store.example/"+mData.get(position).getUrl())
                .transform(new RoundedCornersTransform())
                .into(holder.product_img);
        holder.product_name.setText(mData.get(position).getItemname());
        holder.product_code.setText(mData.get(position).getItemcode());
        // Joining with an empty string turns each numeric price field into text for setText.
        holder.product_price.setText(""+mData.get(position).getDp());
        holder.product_mrp.setText(""+mData.get(position).getMrp());
        holder.product_bv.setText(""+mData.get(position).getBv());

        // INVISIBLE hides the out-of-stock layout but keeps its space in the card. It is reset on
        // every bind, so a recycled view never shows it.
        holder.product_out_of_stock_lay.setVisibility(View.INVISIBLE);
        // position is final so the listener can capture it. At tap time the listener reads mData,
        // so it sees the list as it is then.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DashboardProductData item = mData.get(position);
                // The 250 ms fade plays first. The detail screen opens only in onAnimationEnd,
                // about 250 ms after the tap.
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            // Empty, because AnimatorListener requires all four callbacks and only
                            // the end one is needed.
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                // The item tapped is taken at the tap, so a filterRecyclerView
                                // in between does not change it. DashboardProductData goes as a
                                // Serializable extra.
                                intent.putExtra("data", item);
                                mContext.startActivity(intent);

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(holder.ll_layout);
            }
        });
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. The views are looked up once here and
     * reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView product_img;
        private final TextView product_name,product_code,product_price,product_mrp,product_bv;
        private final LinearLayout product_out_of_stock_lay;
        private final LinearLayout ll_layout;

        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_name = itemView.findViewById(R.id.product_name);
            product_code = itemView.findViewById(R.id.product_code);
            product_price = itemView.findViewById(R.id.product_price);
            product_mrp = itemView.findViewById(R.id.product_mrp);
            ll_layout = itemView.findViewById(R.id.ll_lay);
            product_bv = itemView.findViewById(R.id.product_bv);
            product_out_of_stock_lay = itemView.findViewById(R.id.product_out_of_stock_lay);
        }
    }

    /**
     * Lowercases the query using the default locale and builds a fresh mData from mData_copy. An
     * empty query restores every item. Otherwise an item is kept when its lowercased name or code
     * contains the query. For example, "ALO" keeps an item named "Aloe Gel" and one coded "XALO1".
     */
    public void filterRecyclerView(String text){
        text = text.toLowerCase();
        mData = new ArrayList<>();
        if (text.length() == 0) {
            mData.addAll(mData_copy);
        } else {
            for (DashboardProductData item : mData_copy) {
                // || short-circuits, so the code is checked only when the name does not match.
                if (item.getItemname().toLowerCase().contains(text) ||item.getItemcode().toLowerCase().contains(text)) {
                    mData.add(item);
                }
            }
        }
        // The whole list may change, so every row is redrawn instead of notifying item by item.
        notifyDataSetChanged();
    }
}
