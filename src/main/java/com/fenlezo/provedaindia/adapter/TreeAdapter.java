/*
 * Lists binary-tree members in a RecyclerView. Each row shows an ID, a name, an optional rank, a
 * status-tinted icon and an expandable block of nineteen detail fields. The host Context doubles
 * as the click receiver: it is cast to the nested SelectedData interface on each bind. Tapping a
 * row's next button plays a short fade before the row's position and data are reported back to the
 * host. Every row's ExpansionLayout goes into one collection owned by the adapter, and Holder
 * looks up all views once per inflated row.
 */
package com.fenlezo.provedaindia.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.BinaryTreeData;
import com.fenlezo.provedaindia.util.Util;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.Holder> {

    private Context con;
    private int res;
    private ArrayList<BinaryTreeData> arrls;
    private LayoutInflater inflater;
    /**
     * Created once per adapter and shared by all rows, so expansion layouts from every bound
     * holder join the same group.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    public TreeAdapter(Context con, int res, ArrayList<BinaryTreeData> arrls) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public TreeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new TreeAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final TreeAdapter.Holder holder, final int position) {
        // Runs on every bind, including the rebind of a recycled holder, so add is called again
        // for a layout already passed in.
        expansionsCollection.add(holder.expansionLayout);
        // The Context given to the constructor must implement TreeAdapter.SelectedData, or this
        // cast throws ClassCastException as soon as the first row binds.
        final SelectedData click = (SelectedData) con;
        final BinaryTreeData btd = arrls.get(position);
        holder.lblMemberId.setText(btd.getDistributorId());
        holder.lblMemberName.setText(btd.getDitributorName());
        // An empty or null rank hides the label but keeps its space; a non-empty rank sets the
        // text and shows the label again, for a recycled row hidden earlier.
        if (TextUtils.isEmpty(btd.getRank())) {
            holder.lblrank.setVisibility(View.INVISIBLE);
        } else {
            holder.lblrank.setText("Rank : " + btd.getRank());
            holder.lblrank.setVisibility(View.VISIBLE);
        }
        // tv1 and tv2 repeat the ID and name inside the expandable part, and tv3 to tv7 show their
        // values as returned.
        holder.tv1.setText(btd.getDistributorId());
        holder.tv2.setText(btd.getDitributorName());
        holder.tv3.setText(btd.getDateOfJoin());
        holder.tv4.setText(btd.getSponserid());
        holder.tv5.setText(btd.getSponserName());
        holder.tv6.setText(btd.getPowerleg());
        holder.tv7.setText(btd.getBinaryId());
        // Each total goes through Double.valueOf and is then formatted by
        // Util.convertDecimaltoString, so every getter used here must yield a value that
        // Double.valueOf accepts.
        holder.tv8.setText(Util.convertDecimaltoString(Double.valueOf(btd.getTotalGreenMembers())));
        holder.tv9.setText(Util.convertDecimaltoString(Double.valueOf(btd.getTotLeftPV())));
        holder.tv10.setText(Util.convertDecimaltoString(Double.valueOf(btd.getTotrightPV())));
        holder.tv11.setText(Util.convertDecimaltoString(Double.valueOf(btd.getTotLeftToday())));
        holder.tv12.setText(Util.convertDecimaltoString(Double.valueOf(btd.getTotrightToday())));
        holder.tv13.setText(Util.convertDecimaltoString(Double.valueOf(btd.getSelfBvInv())));
        holder.tv14.setText(Util.convertDecimaltoString(Double.valueOf(btd.getPtotalBvInv())));
        holder.tv15.setText(Util.convertDecimaltoString(Double.valueOf(btd.getCurrLeftBV())));
        holder.tv16.setText(Util.convertDecimaltoString(Double.valueOf(btd.getCurrrightBV())));
        holder.tv17.setText(Util.convertDecimaltoString(Double.valueOf(btd.getLeftPoint())));
        holder.tv18.setText(Util.convertDecimaltoString(Double.valueOf(btd.getRightPoint())));
        holder.tv19.setText(Util.convertDecimaltoString(Double.valueOf(btd.getFirstBV())));

        // Only the exact, case-sensitive string Green tints the icon green, and any other status
        // tints it red. The status must be non-null, since equals is called on it.
        if (btd.getStatus().equals("Green")) {
            holder.ivImage.setColorFilter(Color.parseColor("#008000"));
        } else {
           holder.ivImage.setColorFilter(Color.parseColor("#FF0000"));
        }

        // Each bind sets a new listener that replaces the earlier one, so a recycled row reports
        // its current item.
        holder.btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires from onAnimationEnd, so the host hears of the tap only after
                // the 250 ms fade-in on the button finishes. It receives the position and item
                // captured when this row was bound.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        click.onItemSelect(position,btd);
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).playOn(holder.btn_nxt);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }

    /**
     * Implemented by the hosting Context. onItemSelect receives the tapped row's bound position
     * and its BinaryTreeData.
     */
    public interface SelectedData {
        void onItemSelect(int posi, BinaryTreeData btd);
        void onButtonClick(int posi, BinaryTreeData btd);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Every ID looked up must
     * exist in the inflated layout, or that field stays null and binding fails on it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView lblMemberId;
        TextView lblMemberName;
        TextView lblrank;
        Button btnViewDetail;
        View view;
        private ExpansionLayout expansionLayout;
        ImageView ivImage;
        private LinearLayout btn_nxt;
        private TextView tv1, tv2, tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19;

        public Holder(View itemView) {
            super(itemView);
            view = itemView;
            expansionLayout = itemView.findViewById(R.id.expansionLayout);
            lblMemberId = itemView.findViewById(R.id.lblID);
            lblMemberName = itemView.findViewById(R.id.lblName);
            lblrank = itemView.findViewById(R.id.lblRank);
            ivImage = itemView.findViewById(R.id.ivImage);
            btn_nxt = itemView.findViewById(R.id.btn_nxt);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            tv7 = itemView.findViewById(R.id.tv7);
            tv8 = itemView.findViewById(R.id.tv8);
            tv9 = itemView.findViewById(R.id.tv9);
            tv10 = itemView.findViewById(R.id.tv10);
            tv11 = itemView.findViewById(R.id.tv11);
            tv12 = itemView.findViewById(R.id.tv12);
            tv13 = itemView.findViewById(R.id.tv13);
            tv14 = itemView.findViewById(R.id.tv14);
            tv15 = itemView.findViewById(R.id.tv15);
            tv16 = itemView.findViewById(R.id.tv16);
            tv17 = itemView.findViewById(R.id.tv17);
            tv18 = itemView.findViewById(R.id.tv18);
            tv19 = itemView.findViewById(R.id.tv19);
        }
    }
}
