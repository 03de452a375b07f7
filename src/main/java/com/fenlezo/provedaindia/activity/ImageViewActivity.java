/*
 * Shows a swipeable gallery of images whose URLs come from the launching Intent, and takes the
 * screen title from the same Intent. onCreate reads the list and title, then initView connects a
 * ViewPager2 to the inner RecyclerView adapter and binds the dot indicator to that pager. Each
 * page inflates a PhotoView, and Picasso fills it from the URL at that position. The click handler
 * and network callbacks that the base class requires do nothing here.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends AppActivityClass{


    /**
     * URL strings for the pages, read once from the "img_list" extra. The adapter keeps this same
     * list, so its size is the page count.
     */
    private ArrayList<String> img_list;
    private ViewPager2 img_pager;
    private WormDotsIndicator dotsIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Must run before initView, because the adapter is built from this list.
        img_list= this.getIntent().getStringArrayListExtra("img_list");
        this.setTitle(this.getIntent().getStringExtra("title"));
        initView();
    }

    private void initView() {
        img_pager=findViewById(R.id.banner_view_pager);
        dotsIndicator =findViewById(R.id.banner_dots_indicator);

        // The adapter is set before the indicator is bound, so the indicator sees a pager that
        // already has its adapter and can draw one dot per page.
        ViewpagerAdapter adapter=new ViewpagerAdapter(dthis,img_list);
        img_pager.setAdapter(adapter);
        dotsIndicator.setViewPager2(img_pager);
    }

    @Override
    public void onClick(View view) {

    }
    class ViewpagerAdapter extends RecyclerView.Adapter<ViewpagerAdapter.ViewHolder> {

        private Context mContext;
        private final LayoutInflater mInflater;
        private final List<String> mData;


        public  ViewpagerAdapter(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;

        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so the page keeps the layout params from its XML. The pager
            // adds the view itself.
            View view = mInflater.inflate(R.layout.imageview_item_layout, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the PhotoView in each row
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Picasso loads the image asynchronously. The position indexes mData directly, so page
            // 0 shows the first URL in the list.
            Picasso.get().load(mData.get(position)).into(holder.banner_img);
        }


        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder  {

            private final PhotoView banner_img;

            ViewHolder(View itemView) {
                super(itemView);
                banner_img = itemView.findViewById(R.id.img_view);
            }
        }


    }

    @Override
    public void WResponse(String payLoad, String tag) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {

    }
}
