/*
 * Shows a product catalogue as rows, each with a picture, name, code, prices and stock state, and
 * lets the user pick a quantity, add it to the cart or open the product's detail screen.
 * onBindViewHolder fills each row from the shared list and wires four click listeners. Each
 * listener plays a 250 ms fade-in on the tapped view and acts only when that animation ends. The
 * chosen quantity lives in a per-bind counter shared by the row's minus, plus and cart listeners.
 * Cart requests go to the hosting ProductListNew through its AddItem method.
 */
package com.fenlezo.provedaindia.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.ProductDetailActivity;
import com.fenlezo.provedaindia.activity.ProductListNew;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListAdapterNew extends RecyclerView.Adapter<ProductListAdapterNew.ViewHolder> {


    private final LayoutInflater mInflater;
    /**
     * Kept by reference, not copied, so what the caller later puts in this list is shown only
     * after the rows are bound again.
     */
    private final List<DashboardProductData> mData;
    private Context mContext;
    /**
     * Host screen that receives each add-to-cart request as an item code plus a count.
     */
    private ProductListNew productListNew;


    public ProductListAdapterNew(Context mContext, List<DashboardProductData> gotData, ProductListNew productListNew) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = gotData;
        this.mContext = mContext;
        this.productListNew = productListNew;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.product_list_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image address is a fixed base address followed by the item's relative URL, and the
        // picture is drawn with rounded corners into the row's image view.
        Picasso.get().load("https://shop.example/" + mData.get(position).getUrl()).transform(new RoundedCornersTransform()).into(holder.product_img);
        holder.product_name.setText(mData.get(position).getItemname());
        holder.product_code.setText(mData.get(position).getItemcode());
        // Concatenating with an empty string turns each numeric value into its text form before it
        // is shown.
        holder.product_price.setText("" + mData.get(position).getDp());
        holder.product_mrp.setText("" + mData.get(position).getMrp());
        holder.product_bv.setText("" + mData.get(position).getBv());

        // Any stock above zero shows the quantity controls and hides the out-of-stock banner,
        // while zero or a negative count does the opposite. INVISIBLE rather than GONE keeps the
        // space each area takes.
        if (mData.get(position).getQty() > 0) {
            holder.product_out_of_stock_lay.setVisibility(View.INVISIBLE);
            holder.qty_lay.setVisibility(View.VISIBLE);
        } else {
            holder.product_out_of_stock_lay.setVisibility(View.VISIBLE);
            holder.qty_lay.setVisibility(View.INVISIBLE);
        }

        // One-element array so the anonymous listeners can change the count; it is created fresh
        // on each bind, so a recycled or rebound row starts again at 1, and so does its label.
        final int[] cart_count = {1};
        holder.cart_qty.setText("" + cart_count[0]);
        holder.minus_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decrement is done in onAnimationEnd, so the label changes only after the 250
                // ms fade-in on the minus button finishes. The start, cancel and repeat callbacks
                // do nothing.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The count never goes below 1, so at 1 a tap only plays the animation.
                        if (cart_count[0] > 1) {
                            cart_count[0]--;
                            holder.cart_qty.setText("" + cart_count[0]);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).playOn(holder.minus_cart);

            }
        });

        holder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (cart_count[0] > 0) {
                            // Increments stop at the item's stock. With a stock of 3 the label
                            // goes 1, 2, 3, and a further tap leaves it at 3 and shows "Only 3
                            // items in stock".
                            if (cart_count[0] < mData.get(position).getQty()) {
                                cart_count[0]++;
                                holder.cart_qty.setText("" + cart_count[0]);
                            } else {
                                Toast.makeText(mContext, "Only " + cart_count[0] + " items in stock", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).playOn(holder.add_cart);

            }
        });

        holder.cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sends the row's item code and the count the user has chosen. The counter
                        // is not reset afterwards, so repeated taps send the same count again.
                        productListNew.AddItem(mData.get(position).getItemcode(), cart_count[0]);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).playOn(holder.cart_icon);
            }
        });




        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Opens the product detail screen for this row's item, started from the
                        // adapter's context.
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        // The item goes as a Serializable extra, which the model type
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
        // One row per product in the list, with no header row.
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView product_img;
        private final TextView product_name;
        private final TextView product_code;
        private final TextView product_price;
        private final TextView product_bv;
        private final TextView product_mrp;
        private final TextView cart_qty;
        private final ImageView minus_cart;
        private final ImageView add_cart;
        private final LinearLayout qty_lay;
        private final LinearLayout product_out_of_stock_lay;
        private final LinearLayout ll_layout;
        private final CardView cart_icon;

        /**
         * Each view is looked up once when a row is inflated, so binding a recycled row needs no
         * further findViewById calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_name = itemView.findViewById(R.id.product_name);
            product_code = itemView.findViewById(R.id.product_code);
            product_price = itemView.findViewById(R.id.product_price);
            product_mrp = itemView.findViewById(R.id.product_mrp);
            ll_layout = itemView.findViewById(R.id.ll_lay);
            cart_qty = itemView.findViewById(R.id.cart_qty);
            cart_icon = itemView.findViewById(R.id.cart_icon);
            minus_cart = itemView.findViewById(R.id.minus_cart);
            add_cart = itemView.findViewById(R.id.add_cart);
            product_bv = itemView.findViewById(R.id.product_bv);
            qty_lay = itemView.findViewById(R.id.qty_lay);
            product_out_of_stock_lay = itemView.findViewById(R.id.product_out_of_stock_lay);
        }
    }
}
