/*
 * Shows a reward table whose first row is a header and whose other rows come from three parallel
 * arrays, where the reward, amount and status entries at the same index describe one row.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.Reward_holder;

import org.json.JSONObject;

public class RewardAdapter extends RecyclerView.Adapter<Reward_holder> {

    private Context con;
    private int res;
    private JSONObject jsonObject;
    private String[] header,Amount,reward,status;

    public RewardAdapter(Context context, int res, String[] header, String[] reward, String[] Amount, String[] status) {
        con = context;
        this.res = res;
        this.jsonObject=jsonObject;
        this.header=header;
        this.Amount=Amount;
        this.reward=reward;
        this.status=status;
    }


    @NonNull
    @Override
    public Reward_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(con).inflate(res, parent, false);

        return new Reward_holder(con,view,header);
    }

    @Override
    public void onBindViewHolder(@NonNull Reward_holder holder, int position) {

        if (position>0)
        {
            // Row n reads index n - 1 of each array and also passes its own row number. Amount and
            // status must be at least as long as reward.
            holder.setReward(reward[position-1],Amount[position-1],status[position-1],position);
        }else {
            holder.setHeaders();
        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the reward array alone, plus one for the header.
        return (reward.length)+1;
    }
}
