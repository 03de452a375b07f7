/*
 * Requests the member's bonanza report when the screen opens. The first "Data" row's "strtable"
 * HTML is shown in a WebView, and message fields from the response fill five TextViews inside a
 * layout that is shown on success. The nested BonanzaAdapter binds a JSONArray to item_bonanza
 * rows with a numbered first column.
 */
package com.fenlezo.provedaindia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonanzaStatus extends AppActivityClass {
	private WebView bonanza;
	RecyclerView recycle;
	/**
	 * Filled from the msg, msg1, msg3, msg4 and msg5 keys.
	 */
	TextView tvMsg1,tvMsg2,tvMsg3,tvMsg4,tvMsg5;
	/**
	 * Made visible only after the HTML table loads without an exception.
	 */
	LinearLayout llMsg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonanza_report);
 		// The request starts before the views are looked up. Volley delivers the response on the
 		// main thread, so WResponse runs only after onCreate has returned.
 		getData();
		bonanza=findViewById(R.id.bonanza);
		tvMsg1=findViewById(R.id.tvMsg1);
		tvMsg2=findViewById(R.id.tvMsg2);
		tvMsg3=findViewById(R.id.tvMsg3);
		tvMsg4=findViewById(R.id.tvMsg4);
		tvMsg5=findViewById(R.id.tvMsg5);
		llMsg=findViewById(R.id.llMsg);
		
	}
	
	private void getData(){
		prg.show();
		HashMap<String,String> postParam=new HashMap<String,String>();
		// The member id is the only parameter sent.
		postParam.put("memberid", reg.getMemberId());
		Webrequest("BonanzaReport", postParam, new ServerResponse(dthis));
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void WResponse(String response, String Tag) {
		prg.dismiss();
		try{
			JSONObject jo=new JSONObject(response);
			// Only the first row is used. A missing or empty "Data" array throws, and the catch
			// then leaves the message layout untouched.
			String	strTable=jo.getJSONArray("Data").getJSONObject(0).optString("strtable");
			// The HTML string is rendered directly as text/html in UTF-8 with an empty base URL.
			bonanza.loadDataWithBaseURL("", strTable, "text/html", "UTF-8", "");	
			llMsg.setVisibility(View.VISIBLE);
			// optString returns "" for a missing key, so an absent message shows blank instead of
			// throwing.
			tvMsg1.setText(jo.optString("msg"));
			tvMsg2.setText(jo.optString("msg1"));
			tvMsg3.setText(jo.optString("msg3"));
			tvMsg4.setText(jo.optString("msg4"));
			tvMsg5.setText(jo.optString("msg5"));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		prg.dismiss();
		
	}

	@Override
	public void ErrorResponse(VolleyError error, String Tag) {
		prg.dismiss();
		 
	}
	
	/**
	 * Shows one row per element of arrJ, each inflated from item_bonanza.
	 */
	public class BonanzaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

		Activity activity;
		JSONArray arrJ;

		public BonanzaAdapter(Activity activity, JSONArray arrJ) {
			this.activity = activity;
			this.arrJ = arrJ;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_bonanza, parent, false);
		return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
			ViewHolder vh = (BonanzaStatus.BonanzaAdapter.ViewHolder) holder;
			// Row numbers start at 1, so position 0 shows "1".
			vh.tv1.setText((position + 1) + "");
			try {
				// Appending "" turns the element into its string form. A JSONException is only
				// logged, leaving these views with their previous text.
				vh.tv2.setText(arrJ.get(position)+"");
				vh.tv3.setText(arrJ.get(position)+"");
				vh.tv4.setText(arrJ.get(position)+"");
				vh.tv5.setText(arrJ.get(position)+"");
				vh.tv6.setText(arrJ.get(position)+"");
				vh.tv7.setText(arrJ.get(position)+"");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getItemCount() {
			// The row count is the array length.
			return arrJ.length();
		}

		@Override
		public int getItemViewType(int position) {
			// Each position gets its own view type, so RecyclerView never reuses a holder from one
			// position for another.
			return position;
		}

		/**
		 * Holds the seven TextViews, looked up once for each inflated row.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView tv1,tv2,tv3,tv4,tv5, tv6, tv7 ;

		public ViewHolder(View itemView) {
			super(itemView);
			tv1 = itemView.findViewById(R.id.tv1);
			tv2 = itemView.findViewById(R.id.tv2);
			tv3 = itemView.findViewById(R.id.tv3);
			tv4 = itemView.findViewById(R.id.tv4);
			tv5 = itemView.findViewById(R.id.tv5);
			tv6 = itemView.findViewById(R.id.tv6);
			tv7 = itemView.findViewById(R.id.tv7);
		}
	}
}
}
