/*
 * Fetches one offer or advertisement record from the server by id and displays its image, upload
 * date, status and type. onCreate binds the views and calls getData. getData shows the inherited
 * progress dialog and sends a Webrequest tagged "Getvendorofferaddvdetail". The reply arrives in
 * WResponse, or in ErrorResponse on failure, and each of them dismisses the dialog.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.util.Util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferAdvDetailsActivity extends AppActivityClass {
    private ImageView imageView;
    private TextView tv1,tv2,tv3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        imageView=findViewById(R.id.iv1);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        // Called only after the views are bound, because WResponse writes into them.
        getData();

    }
    private void getData()
    {
        prg.show();
        HashMap<String,String > parms=new HashMap<>();
        parms.put("passwd","YOUR_SERVICE_PASSWORD");
        // The record id comes from the "click_action" intent extra; if that extra is absent the
        // value put here is null.
        parms.put("id",getIntent().getStringExtra("click_action"));
        Webrequest("Getvendorofferaddvdetail",parms,new ServerResponse(dthis));
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void WResponse(String Response, String Tag) {
        prg.dismiss();
        try {
            JSONObject jsonObject=new JSONObject(Response);
            // The server returns Data either as the text "No Data" or as an array. optString on an
            // array returns its JSON text, which never equals "No Data", so array replies take the
            // else branch.
            if(jsonObject.optString("Data").equalsIgnoreCase("No Data"))
            {
                Util.showDialog(dthis,jsonObject.optString("Data"),"Response");
            }
            else
            {
                JSONArray jsonArray=jsonObject.getJSONArray("Data");
                // Only the first record is shown. An empty array makes getJSONObject(0) throw a
                // JSONException, which the catch below logs, and the views stay blank.
                JSONObject object1=jsonArray.getJSONObject(0);
                // The image URL is the base address followed by imgpath and then imagename, with
                // no separator added. The notfound drawable is shown until Glide has loaded the
                // image.
                Glide.with(dthis).load("http://media.example/"+object1.optString("imgpath")+object1.optString("imagename")).apply(new RequestOptions().placeholder(R.drawable.notfound)).into(imageView);
                tv1.setText(object1.optString("uploadedon"));
                tv2.setText(object1.optString("status"));
                tv3.setText(object1.optString("type"));

            }

        }catch (Exception e)
        {
            e.printStackTrace();
            prg.dismiss();
        }

    }

    @Override
    public void ErrorResponse(VolleyError error, String Tag) {
        prg.dismiss();
    }
}
