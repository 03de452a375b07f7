/*
 * Lists BinaryTreeData entries as rows showing distributor id and name, inflated from the layout
 * id res. Tapping a row reports its position and entry back to the hosting context through
 * SelectedData.onItemSelect. The context passed to the constructor must implement SelectedData, or
 * binding throws a ClassCastException.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.BinaryTreeData;

import java.util.ArrayList;

public class BinaryTreeAdapter extends RecyclerView.Adapter<BinaryTreeAdapter.Holder> {
    private Context con;
    private int res;
    private ArrayList<BinaryTreeData> arrls;
    private LayoutInflater inflater;

    public BinaryTreeAdapter(Context con, int res, ArrayList<BinaryTreeData> arrls) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(res, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // the hosting context receives the selection callbacks
        SelectedData click = (SelectedData) con;
        // The click listener captures this position and entry as they are at bind time.
        BinaryTreeData btd = arrls.get(position);
        holder.lblMemberId.setText(btd.getDistributorId());
        holder.lblMemberName.setText(btd.getDitributorName());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onItemSelect(position, btd);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }

    /**
     * Callbacks the hosting context implements. A row tap in this adapter calls onItemSelect.
     */
    public interface SelectedData {
        void onItemSelect(int position, BinaryTreeData binaryTreeData);
        void onButtonClick(int position, BinaryTreeData binaryTreeData);
    }

    /**
     * Keeps the row's root view so the whole row acts as the tap target.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView lblMemberId, lblMemberName;
        View view;

        public Holder(View view) {
            super(view);
            this.view = view;
            lblMemberId = view.findViewById(R.id.lblID);
            lblMemberName = view.findViewById(R.id.lblName);
        }
    }
}
