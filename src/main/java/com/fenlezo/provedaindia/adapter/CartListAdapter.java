/*
 * Shows cart lines grouped by downline id, one row for each CartData. The first row of each run of
 * equal ids shows a group header with member name, total amount and total PV. Those totals are
 * summed over every line in the list with that id. Minus, plus and delete each play a 250 ms fade
 * on their button and then call back into CartListActivity. The calls are AddItem with the new
 * absolute quantity, or removefromcart. type only changes the header label.
 */
package com.fenlezo.provedaindia.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.CartListActivity;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.CartData;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<CartData> mData;
    private Context mContext;
    private CartListActivity cartListActivity;
    /**
     * 1 labels the group "Self ID : ", any other value "Downline ID : ".
     */
    private int type;
    /**
     * The downline id of the group header being bound, whose totals are summed.
     */
    private String member_id;

    public CartListAdapter(Context context, List<CartData> data, CartListActivity cartListActivity, int type) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.cartListActivity = cartListActivity;
        this.type = type;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cart_list_item, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final CartListAdapter.ViewHolder holder, int position) {

        // the first row of each downline group shows the group totals
        if (position == 0) {
            // Position 0 always starts a group, whatever the id.
            member_id = mData.get(position).getDownlineId();


            holder.total_amount_lay.setVisibility(View.VISIBLE);
            holder.total_bv_lay.setVisibility(View.VISIBLE);
            holder.name_lay.setVisibility(View.VISIBLE);
            // No divider above the very first group. Later group headers show one to separate them
            // from the group above.
            holder.divider_cart.setVisibility(View.GONE);
            if (type == 1) {
                holder.txt_downline_id.setText("Self ID : ");
            } else {
                holder.txt_downline_id.setText("Downline ID : ");
            }

            double total_amount = 0;
            double total_bv = 0;

            // Totals cover every line with this id in the whole list, compared without case, not
            // just the following rows. For example, lines A(100, 5 PV), A(50, 2 PV), B(30, 1 PV)
            // give A's header 150 and 7. If one id appears in two separate runs, each run's header
            // shows the full total.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getDownlineId().equalsIgnoreCase(member_id)) {
                    total_amount += mData.get(i).getNetamount();
                    total_bv += mData.get(i).getPv();
                }

            }


            holder.txt_total_amount.setText(Util.convertDecimaltoString(total_amount));
            holder.txt_total_bv.setText(Util.convertDecimaltoString(total_bv));
        } else {
            // Same downline as the row above, so the totals and name are hidden to avoid repeating
            // them. The row above is read from mData, as rows may bind in any order.
            if (mData.get(position).getDownlineId().equalsIgnoreCase(mData.get(position - 1).getDownlineId())) {
                holder.total_amount_lay.setVisibility(View.GONE);
                holder.total_bv_lay.setVisibility(View.GONE);
                holder.name_lay.setVisibility(View.GONE);
                holder.divider_cart.setVisibility(View.GONE);
            } else {
                // An id that differs from the row above starts a new group, and its totals are
                // summed the same way as for position 0.
                member_id = mData.get(position).getDownlineId();

                holder.total_amount_lay.setVisibility(View.VISIBLE);
                holder.total_bv_lay.setVisibility(View.VISIBLE);
                holder.name_lay.setVisibility(View.VISIBLE);
                holder.divider_cart.setVisibility(View.VISIBLE);
                double total_amount = 0;
                double total_bv = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getDownlineId().equalsIgnoreCase(member_id)) {
                        total_amount += mData.get(i).getNetamount();
                        total_bv += mData.get(i).getPv();

                    }
                }


                holder.txt_total_amount.setText(Util.convertDecimaltoString(total_amount));
                holder.txt_total_bv.setText(Util.convertDecimaltoString(total_bv));
            }
            if (type == 1) {
                holder.txt_downline_id.setText("Self ID : ");
            } else {
                holder.txt_downline_id.setText("Downline ID : ");
            }

        }

        // The image path from getUrl1 is appended to a fixed base URL and drawn with rounded
        // corners.
        Picasso.get().load("https://shop.example/" + mData.get(position).getUrl1()).transform(new RoundedCornersTransform()).into(holder.product_img);
        holder.product_name.setText(mData.get(position).getItemname());
        holder.product_code.setText(mData.get(position).getItemcode());
        // Price and PV are shown raw, without the decimal formatting used for the group totals.
        holder.product_price.setText("" + mData.get(position).getNetamount());
        holder.product_bv.setText("" + mData.get(position).getPv());

        holder.cart_qty.setText("" + mData.get(position).getQty());
        // A one-element array lets the lambdas and animation listeners change the count, since
        // captured locals must be effectively final. It starts at the bound quantity and is shared
        // by this binding's minus and plus buttons.
        int[] cart_count = {mData.get(position).getQty()};
        // Minus acts only above 1, so this button never takes a quantity below 1; removing a line
        // goes through delete. From 2, one tap sends AddItem with 1, and further taps are ignored.
        holder.minus_cart.setOnClickListener(v -> {
            if (cart_count[0] > 1) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Count changes only after the 250 ms animation ends, so fast repeated
                        // taps each start their own animation; each checks the floor again here.
                        if (cart_count[0] <= 1) {
                            return;
                        }
                        cart_count[0]--;
                        holder.cart_qty.setText("" + cart_count[0]);
                        // AddItem receives the new total quantity, not a change, and the cart line
                        // is identified by item code plus downline id.
                        cartListActivity.AddItem(mData.get(position).getItemcode(), cart_count[0], mData.get(position).getDownlineId());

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

        holder.add_cart.setOnClickListener(v -> {
            // Any bound quantity of at least 1 passes this check, and no upper limit is checked
            // here. Each tap that starts an animation adds one when it ends: two quick taps from 3
            // send 4 and then 5.
            if (cart_count[0] > 0) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        cart_count[0]++;
                        holder.cart_qty.setText("" + cart_count[0]);
                        cartListActivity.AddItem(mData.get(position).getItemcode(), cart_count[0], mData.get(position).getDownlineId());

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

        // Delete asks for no confirmation. Once the fade ends, the activity is asked to remove the
        // line, and this adapter does not change mData itself.
        holder.delete_img.setOnClickListener(v -> {
            YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cartListActivity.removefromcart(mData.get(position).getItemcode(), mData.get(position).getDownlineId());

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(holder.delete_img);
        });

        // Shown as name followed by the id in parentheses, so name X with id D7 reads "X(D7)".
        holder.downline_id.setText(mData.get(position).getMemberName() + "(" + mData.get(position).getDownlineId() + ")");

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView product_img, minus_cart, add_cart;
        private final TextView product_name, product_code, product_price, product_mrp, cart_qty, product_bv;
        private final LinearLayout ll_layout, delete_img, downline_id_lay;
        private final CardView cart_icon;
        private final TextView downline_id;
        private LinearLayout total_amount_lay, total_bv_lay;
        private TextView txt_total_amount, txt_total_bv;
        private LinearLayout name_lay;
        private View divider_cart;
        private TextView txt_downline_id;

        /**
         * Every view is looked up once for each inflated row, so binding only sets values and
         * visibility.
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
            delete_img = itemView.findViewById(R.id.delete_img);
            product_bv = itemView.findViewById(R.id.product_bv);
            downline_id_lay = itemView.findViewById(R.id.downline_id_lay);
            downline_id = itemView.findViewById(R.id.downline_id);
            total_amount_lay = itemView.findViewById(R.id.totalamount_lay);
            total_bv_lay = itemView.findViewById(R.id.totalbv_lay);

            txt_total_amount = itemView.findViewById(R.id.txttotal_amount);
            txt_total_bv = itemView.findViewById(R.id.txttotal_bv);

            name_lay = itemView.findViewById(R.id.name_lay);

            divider_cart = itemView.findViewById(R.id.divider_Cart);

            txt_downline_id = itemView.findViewById(R.id.txt_downlineid);
        }
    }
}
