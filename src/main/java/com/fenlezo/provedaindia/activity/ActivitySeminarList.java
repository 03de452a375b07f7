/*
 * Loads the seminar list when the screen opens, with the progress dialog shown while the request
 * runs. The response's "Data" array is parsed into SeminarData objects with Gson and shown in the
 * RecyclerView through SeminarAdapter, using header strings read from resources. A "No Data"
 * marker or an empty array shows a dialog instead.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.SeminarAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.SeminarData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySeminarList extends AppActivityClass {

	private RecyclerView recycle;
	private String []headers;
	/**
	 * Raw list that Gson fills with SeminarData items from the response.
	 */
	private ArrayList arrls;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seminar_list);
		
		recycle=findViewById(R.id.recycle);
		// Headers are read before the request, so they are ready when the adapter is built in
		// WResponse.
		headers=getResources().getStringArray(R.array.header_seminar_list);
		prg.show();
		// An empty map is passed, so the call adds no fields of its own.
		Webrequest("SeminarList",new HashMap(),new ServerResponse(dthis));
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void WResponse(String response, String Tag) {
		prg.dismiss();
		if (Tag.equals("SeminarList")) {
			try {
				JSONObject jo=new JSONObject(response);
				// "Data" is first read as a string because the server can send the text "No Data"
				// in place of an array. getString on an array returns its JSON text, which never
				// equals "No Data", so real rows take this branch.
				if (!jo.getString("Data").equalsIgnoreCase("No Data")) {
					JSONArray jar = jo.getJSONArray("Data");
					Type type = new TypeToken<ArrayList<SeminarData>>() {}.getType();
					arrls = new Gson().fromJson(jar.toString(), type);
					// An empty array still gets an empty adapter after the dialog.
					if (arrls.size() < 1)
						Util.showDialog(dthis, "No Data", "");
					SeminarAdapter adapter = new SeminarAdapter(dthis, R.layout.item_downline, arrls, headers, 0);
					recycle.setAdapter(adapter);
				} else
					Util.showDialog(dthis, "No Data", "");
			} catch (Exception e) {
				// Parse failures are only logged; the progress dialog was already dismissed on
				// entry.
				e.printStackTrace();
			}
		}

	}

	@Override
	public void ErrorResponse(VolleyError error, String Tag) {
		// On a network error only the dialog closes; no message is shown and the list stays empty.
		prg.dismiss();
	}
}
