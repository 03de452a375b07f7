package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.BannerViewpagerAdapter;
import com.fenlezo.provedaindia.adapter.CategoryAdapter;
import com.fenlezo.provedaindia.adapter.DashboardProductAdapter;
import com.fenlezo.provedaindia.adapter.DashboardViewpagerAdapter;
import com.fenlezo.provedaindia.adapter.HomeGridRecyclerAdapter;
import com.fenlezo.provedaindia.adapter.SearchViewAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.DatabaseHelper;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.interfaces.onItemClickListener;
import com.fenlezo.provedaindia.model.CategoryData;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.fenlezo.provedaindia.model.DashboardViewPagerData;
import com.fenlezo.provedaindia.model.GridData;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.model.UserOtherDetail;
import com.fenlezo.provedaindia.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

/**
 * Serves as the drawer's item listener, the grid's list listener and the click listener for its
 * own views. The reg, otherDetail, cart, prg and dthis fields and the Webrequest and displayDialog
 * helpers it uses are not declared here, so they come from AppActivityClass. Requests made through
 * Webrequest report back to WResponse or ErrorResponse with the tag string they were sent under.
 */
public class DashboardActivity extends AppActivityClass implements NavigationView.OnNavigationItemSelectedListener , onItemClickListener {

    private TextView username, user_rank;
    private ImageView userImagesc;
    private TextView profile_titlesc, profile_subtitlesc, sprofile_titlesc, sprofile_subtitlesc;
    private ImageView profile_pic, imageView;
    private ImageBadgeView cart_icon;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private RecyclerView search_recyclerview;
    private SimpleSearchView searchView;
    private WormDotsIndicator bannerdotsindicator;
    private ViewPager2 bannerviewpager, viewPager2;
    private RecyclerView recyler;
    private LinearLayout banner_layout,category_layout,product_layout;
    private RecyclerView product_recycler, category_recycler;
    /**
     * Entries for the home grid, built once in onCreate from three parallel resource arrays and
     * handed to HomeGridRecyclerAdapter; a tapped position arrives in onListItemClick.
     */
    private ArrayList<GridData> arrGrid;
    private Button my_profile_btn,mydetails_btn;
    DatabaseHelper db;
    /**
     * Row count of the notes table, refreshed in onCreate and again on every onResume.
     */
    int profile_counts;
    /**
     * Static, so the shop ID label and its title can be reached without this instance. onCreate
     * sets both from the "downid" extra, and the Next button in typedialog overwrites them with
     * the user's later choice.
     */
    public static TextView shop_id,shop_id_title;
    private FrameLayout kyc_layout;
    private WormDotsIndicator dotsIndicator;
    /**
     * Filled from the "getotp" reply and then sent by Login. Login is only called right after both
     * are set, so neither is still null when it builds its parameters.
     */
    String otp,password;
    /**
     * Created by the first call to automateViewPagerSwiping. It stays null until the dashboard
     * feed returns at least one banner, and onPause and onResume both test for that before
     * touching it.
     */
    private Handler bannerhandler;
    /**
     * Endless marquee animator for the KYC strip; started in onCreate and cancelled in onDestroy.
     */
    private ValueAnimator animator;
    /**
     * Loading placeholders over the banner pager, the category list and the product list. Each one
     * stays visible until the dashboard reply holds a non-empty array for that section.
     */
    private Skeleton banner_skeleton,category_skeleton,product_skeleton;
    private LinearLayout shop_id_lay;
    private TextView txtview_all,txtMarque;

    /**
     * Tells SendToActivity which option list showDialogList showed, so it knows how to read the
     * picked index stored in Selection.
     */
    private enum Fields {
        WALLETPANEL, WALLETFUND, DOWNLINE, SALELIST, GRIEVANCE, OTHER, Genealogy, KYC
    }
    /**
     * Full photo URL, built in the GetUserData reply by appending the member's stored photo path
     * to the server base.
     */
    private String profile_pic_value;

    /**
     * Builds the whole screen and requests the dashboard feed last, so the skeletons already cover
     * the lists when the reply arrives. It reads reg and otherDetail as they stand on entry. A
     * later GetUserData reply only reloads the three photo views, so the name, ID and BV texts set
     * here keep the values they had at creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Removes the translucent status bar flag and lets the window draw the system bar
        // background itself, so the status bar can show a colour of its own instead of being
        // overlaid on the layout.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Set up the toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar. The title and the open background set here are the expanded-state values
        // that the offset listener below switches back to.
        getSupportActionBar().setTitle("Example Shop");
        getSupportActionBar().setBackgroundDrawable(
                getResources().getDrawable(R.drawable.toolbar_open_bg));

        // Navigation Drawer toggle
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's hamburger icon. syncState comes after
        // addDrawerListener so the icon starts in step with the drawer's current open or closed
        // state, and the arrow is tinted black.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.color_black));
        toggle.syncState();

        db = new DatabaseHelper(this);

        // Configures the shared Universal Image Loader instance. Images with an empty URI show the
        // user icon, and loaded images are cached both in memory and on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.user_icon).cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar);
        searchView = findViewById(R.id.searchView);
        search_recyclerview = findViewById(R.id.search_recyclerview);
        shop_id = findViewById(R.id.shop_id);
        shop_id_title = findViewById(R.id.shop_id_title);
        shop_id_lay = findViewById(R.id.shop_id_lay);
        shop_id_lay.setOnClickListener(this);
        txtview_all = findViewById(R.id.txtview_all);
        txtview_all.setOnClickListener(this);
        // Decides what the shop ID label shows. A missing or empty "downid" extra, or one equal to
        // the member's own ID ignoring case, means Self with the member ID; any other value is
        // shown as a Downline ID. For example, downid "m100" with member ID "M100" still shows
        // Self. TextUtils.isEmpty also covers a missing extra, so the equalsIgnoreCase branch
        // never receives null.
        if(TextUtils.isEmpty(getIntent().getStringExtra("downid"))){
            shop_id_title.setText("Self : ( ");
            shop_id.setText(reg.getMemberId());
        }else if(getIntent().getStringExtra("downid").equalsIgnoreCase(reg.getMemberId())){
            shop_id_title.setText("Self : ( ");
            shop_id.setText(reg.getMemberId());
        }else{
            shop_id_title.setText("Downline : ( ");
            shop_id.setText(getIntent().getStringExtra("downid"));
        }

        // Swaps the action bar background as the app bar scrolls. It counts as collapsed only when
        // the offset's magnitude equals the full scroll range: with a range of 400, an offset of
        // -400 uses the closed background, while -399 still uses the open one.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    //  Collapsed
                    getSupportActionBar().setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.toolbar_close_bg));
                }
                else {
                    //Expanded
                    getSupportActionBar().setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.toolbar_open_bg));
                }
            }
        });

        profile_titlesc = findViewById(R.id.profile_titlesc);
        profile_subtitlesc = findViewById(R.id.profile_subtitlesc);
        userImagesc = findViewById(R.id.userImagesc);
        dotsIndicator = findViewById(R.id.dots_indicator);
        viewPager2 = findViewById(R.id.view_pager);
        my_profile_btn = findViewById(R.id.my_profile_btn);
        my_profile_btn.setOnClickListener(this);
        mydetails_btn = findViewById(R.id.my_details_btn);
        mydetails_btn.setOnClickListener(this);
        bannerdotsindicator = findViewById(R.id.banner_dots_indicator);
        bannerviewpager = findViewById(R.id.banner_view_pager);
        product_layout = findViewById(R.id.products_lay);
        category_layout = findViewById(R.id.category_lay);
        banner_layout = findViewById(R.id.banner_lay);

        // All three sections are visible from the start; until the feed arrives their content is
        // covered by the skeletons set up below.
        product_layout.setVisibility(View.VISIBLE);
        category_layout.setVisibility(View.VISIBLE);
        banner_layout.setVisibility(View.VISIBLE);
        banner_skeleton = findViewById(R.id.banner_skeleton);
        category_skeleton = findViewById(R.id.category_skeleton);
        product_skeleton = findViewById(R.id.product_skeleton);
        product_recycler = findViewById(R.id.products_recycler);
        category_recycler = findViewById(R.id.category_recycler);
        cart_icon = findViewById(R.id.cart_icon);
        cart_icon.setOnClickListener(this);


        // applySkeleton wraps each target view in a skeleton and returns it, replacing the
        // skeleton views found by ID just above, so the fields end up holding these wrappers. The
        // product list is given 4 placeholder items, and each skeleton is shown straight away.
        category_skeleton = SkeletonLayoutUtils.applySkeleton(category_recycler, R.layout.product_category_item);
        category_skeleton.showSkeleton();
        product_skeleton = SkeletonLayoutUtils.applySkeleton(product_recycler, R.layout.product_item,4);
        product_skeleton.showSkeleton();
        banner_skeleton = SkeletonLayoutUtils.applySkeleton(bannerviewpager, R.layout.dashboard_banner_viewpager_item);
        banner_skeleton.showSkeleton();
        // The BV pager holds a single page with three title and value pairs. The values come from
        // otherDetail and are formatted by Util.convertDecimaltoString before display.
        DashboardViewPagerData viewPagerData = new DashboardViewPagerData();
        viewPagerData.setTitle1("Curr. Main BV.");
        viewPagerData.setValue1(Util.convertDecimaltoString(otherDetail.getCurrLeftBV()));
        viewPagerData.setTitle2("Curr. Rest BV.");
        viewPagerData.setValue2(Util.convertDecimaltoString(otherDetail.getCurrrightBV()));
        viewPagerData.setTitle3("Curr. Self BV.");
        viewPagerData.setValue3(Util.convertDecimaltoString(otherDetail.getSelfBvInv()));
        List<DashboardViewPagerData> dashboardViewPagerDataList = new ArrayList<>();
        dashboardViewPagerDataList.add(viewPagerData);
        DashboardViewpagerAdapter viewpagerAdapter = new DashboardViewpagerAdapter(dthis,dashboardViewPagerDataList);
        viewPager2.setAdapter(viewpagerAdapter);
        dotsIndicator.setViewPager2(viewPager2);
        profile_pic = findViewById(R.id.profile_pic);
        username = findViewById(R.id.user_name);
        user_rank = findViewById(R.id.user_rank);
        username.setText(reg.getMembername());
        user_rank.setText(reg.getMemberId());
        txtMarque = findViewById(R.id.txtMarque);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Header view 0 of the drawer holds a second copy of the member's name and ID. Its photo,
        // imageView, is only filled later, by the GetUserData reply.
        View view = navigationView.getHeaderView(0);
        sprofile_titlesc = view.findViewById(R.id.sprofile_titlesc);
        sprofile_subtitlesc = view.findViewById(R.id.sprofile_subtitlesc);
        imageView = view.findViewById(R.id.imageView);
        sprofile_subtitlesc.setText(reg.getMemberId());
        sprofile_titlesc.setText(reg.getMembername());

        // Builds the grid from three resource arrays read in parallel by index: text i, icon i and
        // colour i form one entry, and a resource ID that cannot be read as a resource gives -1.
        // The loop length follows the text array, so the icon and colour arrays must be at least
        // as long; otherwise the loop throws, the exception is only logged and the grid is left
        // without an adapter.
        try {
            String[] arrTxt = getResources().getStringArray(R.array.arr_Grid);
            TypedArray arrIcon = getResources().obtainTypedArray(R.array.arr_Grid_icon);
            TypedArray arrColor = getResources().obtainTypedArray(R.array.arr_Grid_icon_color);
            arrGrid = new ArrayList<>();
            for (int i = 0; i < arrTxt.length; i++) {
                GridData data = new GridData();
                data.setName(arrTxt[i]);
                data.setIconid(arrIcon.getResourceId(i, -1));
                data.setColor(arrColor.getResourceId(i, -1));
                arrGrid.add(data);
            }
            recyler = findViewById(R.id.recycle);
            // The grid does not take part in nested scrolling, so scroll gestures on it are not
            // passed on as nested scrolls to the surrounding scrolling layout.
            recyler.setNestedScrollingEnabled(false);
            HomeGridRecyclerAdapter homeGridRecyclerAdapter = new HomeGridRecyclerAdapter(dthis, R.layout.grid_item_new, arrGrid);
            recyler.setAdapter(homeGridRecyclerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        kyc_layout = findViewById(R.id.kyc_layout);
        final TextView first = findViewById(R.id.txtkyc_first);
        final TextView second = findViewById(R.id.txtkyc_second);

        // Runs a marquee: the value falls linearly from 1.0 to 0.0 over 9000 ms and then starts
        // again, without end. The two text views are placed side by side and slide left together,
        // so the strip appears to scroll without a gap.
        animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(9000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Both views move by the same amount, with the second one always exactly one width
                // to the left of the first. With a width of 300 and progress 0.5, the first view
                // sits at 150 and the second at -150; at progress 0 they sit at 0 and -300, and
                // the next cycle jumps back to 300 and 0.
                final float progress = (float) animation.getAnimatedValue();
                final float width = first.getWidth();
                final float translationX = width * progress;
                first.setTranslationX(translationX);
                second.setTranslationX(translationX - width);
            }
        });
        animator.start();

        // Counts the notes rows and then closes the helper straight away. getProfilesCount opens
        // it again through getReadableDatabase on each later call.
        profile_counts =  getProfilesCount();
        db.close();

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // First-run hint. The preference is flipped to "false" before the bubble is shown, so it
        // appears at most once per stored flag; showOnce("First") adds the library's own once-only
        // guard on top of that.
        PrefrencesShared prefrencesShared = new PrefrencesShared(this);
        if(prefrencesShared.getPrefrenceString("isFirst").equalsIgnoreCase("true")){
            prefrencesShared.setPrefrenceString("isFirst","false");
        new BubbleShowCaseBuilder(this)
                .title("New Feature")
                .description("Now you can purchase product for downline ID as well.")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                .backgroundColor(Color.WHITE)
                .textColor(Color.BLACK)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .showOnce("First")
                .listener(new BubbleShowCaseListener() {
                    @Override
                    public void onTargetClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                        // Tapping the highlighted shop ID row opens the same Self or Downline
                        // chooser that a normal click on that row opens.
                        typedialog(DashboardActivity.this);
                    }

                    @Override
                    public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBubbleClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }
                })
                .targetView(shop_id_lay).show();
        }
        // Requested last, after the skeletons are already showing. The reply is handled in
        // WResponse under the "Dashboard" tag.
        getDashboard();
    }

    /**
     * Loads the full product list used for search and wires the search view to filter it. It runs
     * on every onResume, so each run builds a new adapter and installs fresh listeners that point
     * at that adapter.
     */
    private void getsearchItems() {
        prg.show();
        StringRequest request = new StringRequest(Request.Method.POST, "https://shop.example/customerservice.asmx/itemlistsearch",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        prg.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray data = object.getJSONArray("Data");
                            // Listeners are installed only when Data is non-empty. An empty array
                            // leaves whatever adapter and listeners were set on an earlier run
                            // untouched.
                            if (data.length() > 0) {
                                ArrayList<DashboardProductData> searchItems = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    // Each JSON object is turned back into a string and read by a
                                    // new Gson into one DashboardProductData.
                                    searchItems.add(new Gson().fromJson(data.get(i).toString(), DashboardProductData.class));
                                }
                                SearchViewAdapter viewAdapter = new SearchViewAdapter(dthis, searchItems);
                                search_recyclerview.setAdapter(viewAdapter);

                                // setKeepQuery keeps the typed text when the view closes, so
                                // onSearchViewClosed clears the query itself and hides the results
                                // list.
                                searchView.setKeepQuery(true);
                                searchView.setOnSearchViewListener(new SimpleSearchView.SearchViewListener() {
                                    @Override
                                    public void onSearchViewShown() {
                                        // Opening the search hides the collapsing title and
                                        // collapses the app bar with animation. Closing it
                                        // restores the title and the expanded bar, empties the
                                        // query and hides the results.
                                        collapsingToolbarLayout.setTitleEnabled(false);
                                        appBarLayout.setExpanded(false, true);
                                    }

                                    @Override
                                    public void onSearchViewClosed() {
                                        collapsingToolbarLayout.setTitleEnabled(true);
                                        getSupportActionBar().setTitle("Example Shop");
                                        appBarLayout.setExpanded(true, true);
                                        searchView.setQuery("", false);
                                        search_recyclerview.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onSearchViewShownAnimation() {

                                    }

                                    @Override
                                    public void onSearchViewClosedAnimation() {

                                    }
                                });

                                // Set listener for query event
                                searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        // Filtering happens on submit and on every text change,
                                        // but only for non-empty text. Deleting all the text
                                        // therefore keeps the last filtered list on screen; only
                                        // onQueryTextCleared resets the filter and closes the
                                        // search. Returning false leaves the library's own
                                        // handling in place.
                                        if (query.length() > 0) {
                                            search_recyclerview.setVisibility(View.VISIBLE);
                                            viewAdapter.filterRecyclerView(query);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {
                                        if (newText.length() > 0) {
                                            search_recyclerview.setVisibility(View.VISIBLE);
                                            viewAdapter.filterRecyclerView(newText);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextCleared() {
                                        searchView.closeSearch();
                                        search_recyclerview.setVisibility(View.GONE);
                                        viewAdapter.filterRecyclerView("");
                                        return false;
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // A reply that is not JSON or has no Data array clears the results
                            // adapter and hides the list.
                            search_recyclerview.setAdapter(null);
                            search_recyclerview.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure clears and hides the results list in the same way, and
                        // also tells the user to check their connection.
                        prg.dismiss();
                        search_recyclerview.setAdapter(null);
                        search_recyclerview.setVisibility(View.GONE);
                        error.printStackTrace();
                        Util.showDialog(dthis, "Check your Internet Connection", "Network Error");
                    }
                }) {
            // Volley sends these values as form-encoded fields in the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("passwd", "API_PASSWORD_PLACEHOLDER");
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(request, "TAG_ItemSearch");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.getIcon().setTint(getResources().getColor(R.color.color_black));
        searchView.setMenuItem(item);
        return true;
    }

    /**
     * Shows a bottom sheet for choosing whose ID the shop acts for: Self uses the member's own ID,
     * and the other option needs a distributor ID that the server has confirmed. The chosen ID is
     * written into the static shop ID label only when Next is pressed.
     */
    public void typedialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.bottom_sheet_layout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //Controlling width and height.
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_grp);
        RadioButton self_rb = dialog.findViewById(R.id.rb_self);
        Button btnnext = dialog.findViewById(R.id.btnNext);
        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        EditText txtdis_id = dialog.findViewById(R.id.txtdisid);
        LinearLayout dis_lay = dialog.findViewById(R.id.dis_lay);
        TextView check_btn = dialog.findViewById(R.id.btnCheck);
        TextView txtdisname = dialog.findViewById(R.id.txtdisname);
        LinearLayout disname_lay = dialog.findViewById(R.id.disname_lay);
        // Self starts checked, so Next applies the member's own ID unless the user switches
        // option.
        self_rb.setChecked(true);
        dialog.show();
        // Set after show(). From then on, back presses and outside taps do not close the sheet;
        // only the close icon or Next dismiss it.
        dialog.setCancelable(false);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching back to Self wipes any checked distributor, unlocks and restyles the
                // field and resets the button label to Check, so a later switch starts over.
                // Picking the other option hides Next until a check succeeds.
                if (self_rb.isChecked()) {
                    dis_lay.setVisibility(View.GONE);
                    disname_lay.setVisibility(View.GONE);
                    txtdisname.setText("");
                    txtdis_id.setText("");
                    txtdis_id.setEnabled(true);
                    txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                    check_btn.setText("Check");
                    btnnext.setVisibility(View.VISIBLE);
                } else {
                    btnnext.setVisibility(View.GONE);
                    dis_lay.setVisibility(View.VISIBLE);
                }
            }
        });

       check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fade on the button plays first, and the actual work happens in
                // onAnimationEnd, about 250 ms after the tap. The other buttons in this class
                // follow the same pattern.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The button's own label holds the state. "Check" means validate the typed
                        // ID; any other label, which becomes "Change" after a successful check,
                        // means unlock the field so a new ID can be entered.
                        if (check_btn.getText().toString().equalsIgnoreCase("Check")) {
                            // An empty field gets an inline error and keeps focus, and no request
                            // is sent.
                            if (TextUtils.isEmpty(txtdis_id.getText().toString())) {
                                txtdis_id.setError("Please Enter Distributor");
                                txtdis_id.requestFocus();
                            } else {
                                txtdis_id.clearFocus();
                                // Sends the member's ID and the typed ID to the downline check.
                                // The boolean "status" in the reply decides which branch below
                                // runs.
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://shop.example/customerservice.asmx/checkdownline"
                                        , new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            Log.d("GET_SPONSERNAME", "onResponse: " + object.toString());

                                            // On success the field is locked and restyled as
                                            // read-only, the returned name is shown and Next
                                            // appears, so Next can only ever apply an ID the
                                            // server accepted. On failure the field is cleared,
                                            // unlocked and shown with an error.
                                            if (object.getBoolean("status")) {
                                                btnnext.setVisibility(View.VISIBLE);
                                                disname_lay.setVisibility(View.VISIBLE);
                                                txtdis_id.clearFocus();
                                                txtdis_id.setEnabled(false);
                                                txtdis_id.setBackground(getResources().getDrawable(R.drawable.edit_bg_nonclick));
                                                // optString gives an empty string when the reply has
                                                // no name, so the name row then shows blank text.
                                                txtdisname.setText(object.optString("name"));
                                                check_btn.setText("Change");
                                            } else {
                                                txtdis_id.setError("Please Enter Correct Distributor ID");
                                                disname_lay.setVisibility(View.GONE);
                                                txtdis_id.requestFocus();
                                                txtdis_id.setText("");
                                                txtdisname.setText("");
                                                btnnext.setVisibility(View.GONE);
                                                txtdis_id.setEnabled(true);
                                                txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                                                check_btn.setText("Check");

                                            }

                                        } catch (Exception e) {
                                            // A reply that is not JSON or lacks "status" is only
                                            // logged, and the dialog stays exactly as it was.
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        error.printStackTrace();
                                        // Shows the Volley error's own text rather than a fixed
                                        // message.
                                        Util.showDialog(dthis, error.toString(), "Network Error");
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("passwd", "API_PASSWORD_PLACEHOLDER");
                                        params.put("Memberid", reg.getMemberId());
                                        params.put("filterid", txtdis_id.getText().toString());
                                        return params;
                                    }
                                };
                                AppController.getmInstance().addToRequestQueue(stringRequest, "GET_SPONSERNAME");
                            }

                        } else {
                            // The Change path: it clears the locked ID and its name, hides Next
                            // and makes the field editable again, so the user has to pass Check
                            // once more.
                            txtdis_id.requestFocus();
                            disname_lay.setVisibility(View.GONE);
                            txtdis_id.setText("");
                            txtdisname.setText("");
                            btnnext.setVisibility(View.GONE);
                            txtdis_id.setEnabled(true);
                            txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                            check_btn.setText("Check");
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(dialog.findViewById(R.id.btnCheck));


            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Writes the choice into the static label. For a downline, the ID comes
                        // from the field; Next is only visible after a successful check, and the
                        // field is locked at that point, so the text still holds the checked ID.
                        if (self_rb.isChecked()) {
                            shop_id_title.setText("Self : ( ");
                            shop_id.setText(reg.getMemberId());
                            dialog.dismiss();
                        } else {
                            shop_id_title.setText("Downline : ( ");
                            shop_id.setText(txtdis_id.getText().toString());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(dialog.findViewById(R.id.btnNext));

            }
        });


        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The close icon dismisses the sheet without touching the shop ID label.
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(dialog.findViewById(R.id.close_btn));

            }
        });
    }

    /**
     * Advances the banner pager every 3000 ms. The runnable posts itself again after each step, so
     * swiping continues until onPause removes the handler's callbacks. The pager must already have
     * its adapter, because the runnable reads the item count from it.
     */
    private void automateViewPagerSwiping(ViewPager2 viewPager2) {
        bannerhandler = new Handler();
        int DELAY_MS = 3000;//delay in milliseconds before task is to be executed

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Wraps at the end. With 3 banners the order is 0, 1, 2, 0, and so on; moving
                // forward is animated, while the jump back to 0 uses setCurrentItem without the
                // smooth-scroll flag.
                if (viewPager2.getCurrentItem() == viewPager2.getAdapter().getItemCount() - 1) {
                    viewPager2.setCurrentItem(0);

                } else {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                }
                bannerhandler.postDelayed(this, DELAY_MS);
            }
        };
        bannerhandler.removeCallbacks(runnable);

        bannerhandler.postDelayed(runnable, DELAY_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(bannerhandler!=null){
        bannerhandler.removeCallbacksAndMessages(null);
    }}

    /**
     * Asks the server for the account status. The reply arrives in WResponse as "checkstatus",
     * where any Data other than "0" ends the session.
     */
    private void checkStatus() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("passwd", "API_PASSWORD_PLACEHOLDER");
        Webrequest("checkstatus", maps, new ServerResponse(dthis));
    }

    /**
     * Fetches the number of items in the member's cart and puts it on the cart icon's badge. The
     * progress is dismissed on every path, including a failed parse.
     */
    private void cartcount() {
        prg.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://shop.example/customerservice.asmx/cartcount"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    prg.dismiss();
                    JSONObject object = new JSONObject(response);
                    Log.d("TAG_CARTCOUNT", "onResponse: " + object.toString());
                    // Data must be an integer string. For example, "3" puts 3 on the badge, while
                    // an empty or non-numeric value makes parseInt throw; the catch then shows the
                    // error dialog. optString returns an empty string when Data is missing, which
                    // takes the same error path.
                    String count = object.optString("Data");
                    cart_icon.setBadgeValue(Integer.parseInt(count));
                } catch (Exception e) {
                    e.printStackTrace();
                    prg.dismiss();
                    Util.showDialog(dthis, "Something went wrong!", "Error");

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only logs the error, so the badge keeps its previous value.
                prg.dismiss();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("passwd", "API_PASSWORD_PLACEHOLDER");
                params.put("memberid", reg.getMemberId());
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(stringRequest, "TAG_CARTCOUNT");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Refreshes everything that may have changed while the screen was away: the notes count, the
     * OTP-then-login chain, the photo, the account status, the cart badge and the search list,
     * each as a separate request. It also runs right after onCreate on the first start, so these
     * requests go out alongside the dashboard request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        profile_counts =  getProfilesCount();
        db.close();
        getOtp();
        getPhotograph();
        checkStatus();
        cartcount();
        getsearchItems();
        // onPause stopped the banner swiping; it starts again once the banners have arrived.
        if (bannerhandler != null) {
            automateViewPagerSwiping(bannerviewpager);
        }
    }

    /**
     * First step of the refresh chain. The "getotp" reply stores otp and password and then calls
     * Login, which fetches the member's full data.
     */
    public void getOtp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", "API_PASSWORD_PLACEHOLDER");
        params.put("memberid", reg.getMemberId());
        Webrequest("getotp", params, new ServerResponse(dthis));
    }
    /**
     * Requests the banners, categories, products and an optional popup message, keyed by
     * reg.getMsrNo(); WResponse handles the reply under the "Dashboard" tag.
     */
    public void getDashboard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", "API_PASSWORD_PLACEHOLDER");
        params.put("msrno", reg.getMsrNo());
        Webrequest("Dashboard", params, new ServerResponse(dthis));
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, including those that only open a dialog.
        drawer.closeDrawer(GravityCompat.START);
        switch (id) {
            case R.id.nav_EditProfile:
                Intent editprofile = new Intent(dthis, ProfileActivity.class);
                editprofile.putExtra(getString(R.string.TITLE), "Profile");
                startActivity(editprofile);
                break;

            case R.id.nav_Genealogy:
                // Option lists reset Selection to 0 before they are shown, because the dialog
                // preselects index 0 and only a tap changes Selection. Without the reset, pressing
                // OK straight away would reuse the index picked in an earlier list.
                String[] genealogy = getResources().getStringArray(R.array.Geneology);
                Selection = 0;
                showDialogList(genealogy, Fields.Genealogy);
                break;


            case R.id.nav_Icard:
                showPdf();
                break;

            case R.id.nav_bonanza:
                Intent bonanza = new Intent(dthis, BonanzaStatus.class);
                startActivity(bonanza);
                break;

            case R.id.nav_change_profile_pic:
                startActivity(new Intent(dthis, UpdateProfilePhotoActivity.class));
                break;

            case R.id.nav_change_password:
                Intent intent = new Intent(dthis, ChangePasswordActivity.class);
                intent.putExtra(getString(R.string.TITLE), "Change Password");
                startActivity(intent);
                break;

            case R.id.nav_contact_us:
                Intent contactUs = new Intent(dthis, ActivityContactUs.class);
                contactUs.putExtra(getString(R.string.TITLE), "Contact us");
                startActivity(contactUs);
                break;

            case R.id.nav_downline:
                String[] downline = getResources().getStringArray(R.array.downline);
                Selection = 0;
                showDialogList(downline, Fields.DOWNLINE);
                break;
            case R.id.nav_disclaimer:
                Intent disclaimer = new Intent(dthis, WebViewActivity.class);
                disclaimer.putExtra("url", "https://shop.example/disclaimer.aspx");
                startActivity(disclaimer);
                break;
            case R.id.nav_download:
                Intent download = new Intent(dthis, WebViewActivity.class);
                download.putExtra("url", "https://shop.example/download.aspx");
                startActivity(download);
                break;

            case R.id.nav_grievance:
                String[] grievance = getResources().getStringArray(R.array.grievance);
                Selection = 0;
                showDialogList(grievance, Fields.GRIEVANCE);
                break;

            case R.id.nav_kyc_details:
                // An exact, case-sensitive match on "COMPANY" shows the two-option KYC list; any
                // other registration type goes straight to the KYC upload screen.
                if (reg.getRegistrationtype().equals("COMPANY")) {
                    String[] kyc = getResources().getStringArray(R.array.kyc);
                    Selection = 0;
                    showDialogList(kyc, Fields.KYC);
                } else {
                    Intent kdetails = new Intent(dthis, UploadKYCActivity.class);
                    kdetails.putExtra(getString(R.string.TITLE), "KYC Detail");
                    startActivity(kdetails);
                }
                break;

            case R.id.nav_level_info:
                Intent linfo = new Intent(dthis, LevelInformation.class);
                linfo.putExtra(getString(R.string.TITLE), "Level Information");
                linfo.putExtra(getString(R.string.ITEM2), reg.getMemberId());
                startActivity(linfo);
                break;

            case R.id.nav_logout:
                // Asks for confirmation first; the session data is only cleared once the user
                // answers Yes.
                logOut();
                break;

            case R.id.nav_my_details:
                startActivity(new Intent(dthis, MyDetailsActivity.class));
                break;

            case R.id.nav_myaccount:
                Intent acc = new Intent(dthis, MyAccountActivity.class);
                acc.putExtra("accounttype", "myAccount");
                acc.putExtra("type","normal");
                startActivity(acc);
                break;

            case R.id.nav_new_registration:
                startActivity(new Intent(dthis, RegistrationActivity.class));
                break;

            case R.id.nav_user_sale:
                String[] saleList = getResources().getStringArray(R.array.user_sale);
                Selection = 0;
                showDialogList(saleList, Fields.SALELIST);
                break;

            case R.id.nav_others:
                String[] others = getResources().getStringArray(R.array.other);
                Selection = 0;
                showDialogList(others, Fields.OTHER);
                break;

            case R.id.nav_privacy:
                Intent privacy = new Intent(dthis, WebViewActivity.class);
                privacy.putExtra("url", "https://shop.example/privacypolicy.aspx");
                startActivity(privacy);
                break;

            case R.id.nav_myorders:
                startActivity(new Intent(this, OrderListActivity.class));
                break;

            case R.id.nav_product_list:
                startActivity(new Intent(this, ProductList.class));
                break;

            case R.id.nav_godown_list:
                startActivity(new Intent(this, GodownList.class));
                break;

            case R.id.nav_latest_news:
                startActivity(new Intent(dthis, LatestNewsActivity.class));
                break;

            case R.id.nav_seminar_list:
                startActivity(new Intent(dthis, ActivitySeminarList.class));
                break;

            case R.id.nav_referal_link:
                // Shares the app icon together with a referral text; see shareApp.
                shareApp();
                break;

            case R.id.nav_repurchase_payout:
                Intent repurchase = new Intent(dthis, MyAccountActivity.class);
                repurchase.putExtra("accounttype", "myAccount");
                repurchase.putExtra("type","repurchase");
                startActivity(repurchase);
                break;

            case R.id.nav_shipping_policy:
                Intent shipping = new Intent(dthis, WebViewActivity.class);
                shipping.putExtra("url", "https://shop.example/shippingpolicy.aspx");
                startActivity(shipping);
                break;

            case R.id.nav_social_link:
                // Opens the social links dialog, the same one that grid position 14 opens.
                socialmediaDialog(DashboardActivity.this);
                break;

            case R.id.nav_terms:
                Intent terms = new Intent(dthis, WebViewActivity.class);
                terms.putExtra("url", "https://shop.example/termsconditions.aspx");
                startActivity(terms);
                break;

            case R.id.nav_training:
                Intent training = new Intent(dthis, WebViewActivity.class);
                training.putExtra("url", "https://shop.example/tranSchdlist.aspx");
                startActivity(training);
                break;

            case R.id.nav_training_ppt:
                Intent training_ppt = new Intent(dthis, WebViewActivity.class);
                training_ppt.putExtra("url", "https://shop.example/modulee.aspx");
                startActivity(training_ppt);
                break;

            case R.id.nav_user_wallet:
                Intent userWallet = new Intent(dthis, WalletStatementActivity.class);
                userWallet.putExtra(getString(R.string.TITLE), "Wallet Statement");
                startActivity(userWallet);
                break;

            case R.id.nav_wallet_panel:
                String[] wallet = getResources().getStringArray(R.array.wallet);
                Selection = 0;
                showDialogList(wallet, Fields.WALLETPANEL);
                break;

            case R.id.nav_welcomeletter:
                startActivity(new Intent(dthis, WelcomeLetterActivity.class));
                break;

        }
        return true;
    }

    /**
     * Shows four cards that each open a social media page, plus a close icon. The dialog cannot be
     * cancelled with back or an outside tap, so it closes only after a card has been used or the
     * close icon pressed.
     */
    public void socialmediaDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.social_media_link_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //Controlling width and height.
        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        CardView fb_btn = dialog.findViewById(R.id.fb_btn);
        CardView twitter_btn = dialog.findViewById(R.id.twitter_btn);
        CardView youtube_btn = dialog.findViewById(R.id.youtube_btn);
        CardView instagram_btn = dialog.findViewById(R.id.instagram_btn);
        dialog.show();
        dialog.setCancelable(false);

        fb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Opens the page with ACTION_VIEW, so a browser or the matching app
                        // handles it, and then closes the dialog. The other three cards work the
                        // same way.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleshop/"));
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(fb_btn);
            }
        });

        youtube_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                        startActivity(intent);
                        dialog.dismiss();

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(youtube_btn);
            }
        });

        instagram_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleshop/"));
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(instagram_btn);
            }
        });


        twitter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleshop?lang=en"));
                        startActivity(intent);

                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(twitter_btn);

            }
        });


        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(dialog.findViewById(R.id.close_btn));
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cart_icon:
                // The cart, details, profile and shop ID actions run in onAnimationEnd, after a
                // 250 ms fade on the tapped view.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(dthis, CartListActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.cart_icon));
                break;
            case R.id.my_details_btn:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(dthis, MyDetailsActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.my_details_btn));
                break;
            case R.id.my_profile_btn:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Intent intent = new Intent(dthis, ProfileActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.my_profile_btn));
                break;
            case R.id.shop_id_lay:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The shop ID row reopens the Self or Downline chooser, so the user can
                        // change the choice at any time.
                        typedialog(DashboardActivity.this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.shop_id_lay));
                break;
            case R.id.txtview_all:
                // View all opens the full product list at once, without the fade.
                Intent intent1 = new Intent(dthis, ProductAllActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void WResponse(String response, String Tag) {
        if (Tag.equals("GetUserData")) {
            try {
                prg.dismiss();
                JSONObject obj = new JSONObject(response);
                Log.d(Tag, "WResponse: " + obj.toString());
                // Designation is set on the current reg before reg is replaced below. The new
                // object gets its designation from the later setters.
                reg.setDesignation(obj.optString("designation"));
                JSONArray array = obj.getJSONArray("Data");
                JSONObject object = array.getJSONObject(0);
                // Only a first Data entry whose Status equals "Success", ignoring case, refreshes
                // the member; any other status drops the reply without a message.
                if (object.optString("Status").equalsIgnoreCase("Success")) {
                    array = obj.getJSONArray("rows");
                    JSONObject myObject = array.getJSONObject(0);
                    JSONArray otherDetailsArray = obj.getJSONArray("Otherdetail");
                    JSONObject otherDetailsobject = otherDetailsArray.getJSONObject(0);


                    GsonBuilder builder = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                        @Override
                        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            BigDecimal value = BigDecimal.valueOf(src);
                            return new JsonPrimitive(value.toPlainString());
                        }
                    });
                    Gson gson = new Gson();

                    // reg and otherDetail are replaced with new objects that Gson builds from
                    // rows[0] and Otherdetail[0]. Values that sit at the top level of the reply
                    // rather than inside rows are copied in by the setters that follow.
                    reg = gson.fromJson(myObject.toString(), Registration.class);
                    otherDetail = gson.fromJson(otherDetailsobject.toString(), UserOtherDetail.class);
                    reg.setLastpay(obj.optString("Lastpay"));
                    reg.setWalletbalance(obj.optString("walletbalance"));
                    reg.setTotalpay(obj.optString("totalpay"));
                    reg.setDesignation(obj.optString("designation"));
                    reg.setRXPV(obj.optString("RXPV"));
                    reg.setRYPV(obj.optString("RYPV"));
                    reg.setDesignation(obj.optString("designation"));
                    // The same URL feeds the drawer header photo and the two photo views on the
                    // main screen, with the user image as placeholder while each one loads.
                    profile_pic_value = "https://shop.example/" + reg.getProfilephoto();
                    reg.setImageurl(profile_pic_value);
                    Picasso.get().load(profile_pic_value).placeholder(R.mipmap.user).into(imageView);
                    Picasso.get().load(profile_pic_value).placeholder(R.mipmap.user).into(profile_pic);
                    Picasso.get().load(profile_pic_value).placeholder(R.mipmap.user).into(userImagesc);
                    // Hands the refreshed member, details and cart to AppController.
                    AppController.setReg(reg, dthis);
                    AppController.setOtherDetails(otherDetail, dthis);
                    AppController.setCart(cart, dthis);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure shows the raw response text in an error dialog.
                displayDialog(dthis, response, "Error");
            }
        } else if (Tag.equals("getotp")) {
            try {
                prg.dismiss();
                JSONObject obj = new JSONObject(response);
                otp = obj.optString("otp");
                password = obj.optString("password");
                // Login reads the two fields set just above, so it has to stay after them.
                Login();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Tag.equals("GetPhotograph")) {
            try {
                prg.dismiss();
                JSONObject object = new JSONObject(response);
                // A Data value of "No Data" is skipped; a missing Data key makes getString throw,
                // which is only logged.
                if (!object.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray dataArray = object.optJSONArray("Data");
                    JSONObject jobj = dataArray.optJSONObject(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Tag.equals("checkstatus")) {
            try {
                JSONObject object = new JSONObject(response);
                Log.d(Tag, "WResponse: " + object.toString());
                // Any Data other than the string "0" ends the session: a toast is shown, and 2000
                // ms later the login flag is cleared, the activity finishes and the process exits.
                // The delay gives the toast time to appear before the process ends.
                if (!object.getString("Data").equals("0")) {
                    Toast.makeText(dthis, "Sorry! Unable to stay LoggedIn", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PrefrencesShared pref = new PrefrencesShared(dthis);
                            pref.setPrefrenceBoolean("isLogin", false);
                            finish();
                            System.exit(0);
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Tag.equals("Dashboard")) {
            try {
                prg.dismiss();
                JSONObject object = new JSONObject(response);
                Log.d(Tag, "WResponse: " + object.toString());
                // Each banner file name is appended to the upload path. The pager then gets the
                // dots indicator and starts auto-swipe, which also creates bannerhandler so
                // onResume can restart it later. A missing banner key throws and skips all parsing
                // after it.
                JSONArray banner = object.getJSONArray("banner");
                if(banner.length()>0){
                    banner_skeleton.showOriginal();
                    ArrayList<String> images = new ArrayList<>();
                    for(int i=0;i<banner.length();i++){
                        images.add("https://shop.example//upload/Banner/"+banner.getJSONObject(i).optString("Image"));
                    }
                    BannerViewpagerAdapter adapter= new BannerViewpagerAdapter(dthis,images,1,"");
                    bannerviewpager.setAdapter(adapter);
                    bannerdotsindicator.setViewPager2(bannerviewpager);
                    automateViewPagerSwiping(bannerviewpager);
                }
                JSONArray category = object.getJSONArray("category");
                // Categories follow the same pattern as banners. An empty array leaves the
                // category skeleton showing, because showOriginal is only called inside the
                // non-empty branch.
                if (category.length() > 0) {
                    category_skeleton.showOriginal();
                    ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
                    for (int i = 0; i < category.length(); i++) {
                        categoryDataArrayList.add(new Gson().fromJson(category.get(i).toString(), CategoryData.class));
                    }
                    CategoryAdapter categoryAdapter = new CategoryAdapter(dthis, categoryDataArrayList);
                    category_recycler.setAdapter(categoryAdapter);
                }
                JSONArray item_arr = object.getJSONArray("items");
                if (item_arr.length() > 0) {
                    product_skeleton.showOriginal();
                    ArrayList<DashboardProductData> dashboardProductDataArrayList = new ArrayList<>();
                    for (int i = 0; i < item_arr.length(); i++) {
                        dashboardProductDataArrayList.add(new Gson().fromJson(item_arr.get(i).toString(), DashboardProductData.class));
                    }
                    DashboardProductAdapter dashboardProductAdapter = new DashboardProductAdapter(dthis, dashboardProductDataArrayList);
                    // Two rows laid out horizontally, so items fill columns of two from left to
                    // right: item 0 goes top, item 1 bottom, and item 2 starts the next column.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(dthis, 2, RecyclerView.HORIZONTAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        // Every position takes one row, except a position equal to the parsed item
                        // count, which takes both rows when that count is odd. With 5 items,
                        // position 5 spans two rows; with 4 items, position 4 spans one.
                        @Override public int getSpanSize(int position) {
                            if(position==item_arr.length()){
                                if(item_arr.length()%2==0){
                                    return 1;
                                }else{
                                    return 2;
                                }
                            }
                            return 1;
                        }
                    });
                    product_recycler.setLayoutManager(gridLayoutManager);
                    product_recycler.setAdapter(dashboardProductAdapter);

                }
                // optString gives an empty string when there is no popup, so no dialog appears
                // then. Text of nine characters or fewer is also skipped, while a ten-character
                // value is shown. Before display, every backslash and every "nnn" run is removed.
                String popup = object.optString("popup");
                if (popup.length() > 9) {
                    Util.showDialog(dthis, popup.replaceAll("\\\\", "").replaceAll("nnn", ""), "Message!!");
                }
            } catch (Exception e) {
                // Anything thrown mid-parse stops the remaining sections. A bad category array,
                // for example, also leaves the products and popup unloaded, and the raw reply is
                // shown in an error dialog.
                prg.dismiss();
                e.printStackTrace();
                displayDialog(dthis, response, "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String Tag) {
        prg.dismiss();
        error.printStackTrace();
    }


    /**
     * Shows an option list and, on OK, passes its field to SendToActivity, which reads the picked
     * index from Selection. Cancel simply closes the dialog and nothing opens.
     */
    private void showDialogList (String[] list, final Fields field){
        AlertDialog.Builder ab = new AlertDialog.Builder(dthis);
        ab.setTitle("Choose an Option");
        // Index 0 is preselected to match the reset of Selection done by every caller; each tap on
        // an option overwrites Selection with that option's index.
        ab.setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Selection = i;
            }
        });

        ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SendToActivity(field);
            }
        });

        ab.setNegativeButton("Cancel", null);
        ab.create().show();
    }

    /**
     * Shared between showDialogList, which writes it on each tap, and SendToActivity, which reads
     * it on OK. Only one option dialog uses it at a time, so callers reset it to 0 before showing
     * a list.
     */
    private int Selection = 0;
    /**
     * Turns a list field and the picked index into a screen. The wallet options build no intent,
     * and any index without a matching case leaves intent null, so nothing opens in either case.
     */
    private void SendToActivity(Fields field) {
        Intent intent = null;
        switch (field) {
            case WALLETPANEL:
                break;
            case WALLETFUND:
                break;
            case DOWNLINE:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, DownlineDirectActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Distributor Team Direct");
                        intent.putExtra(getString(R.string.METHOD_NAME),"UserDownlineDirect");
                        // TYPE passes the list index on to the downline screen, so cases 0 to 5
                        // send their own index.
                        intent.putExtra("TYPE", Selection);
                        break;

                    case 1:
                        intent = new Intent(dthis, DownlineDirectActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Downline Direct All");
                        intent.putExtra(getString(R.string.METHOD_NAME), "UserDownlineDirectAll");
                        intent.putExtra("TYPE", Selection);
                        break;
                    case 2:
                        intent = new Intent(dthis, DownlineDirectActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Power Leg Distributor's List");
                        intent.putExtra(getString(R.string.METHOD_NAME), "LeftTeam");
                        intent.putExtra("TYPE", Selection);
                        break;

                    case 3:
                        intent = new Intent(dthis, DownlineDirectActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Rest Leg Distributor's List");
                        intent.putExtra(getString(R.string.METHOD_NAME), "RightTeam");
                        intent.putExtra("TYPE", Selection);
                        break;
                    case 4:
                        intent = new Intent(dthis, DownLineSaleReportActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "DownLine PV Sale Report");
                        intent.putExtra(getString(R.string.METHOD_NAME), "downlinesale");
                        intent.putExtra("TYPE", Selection);
                        break;
                    case 5:
                        intent = new Intent(dthis, DownLineSaleReportActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "DownLine BV Sale Report");
                        intent.putExtra(getString(R.string.METHOD_NAME), "downlineBVsale");
                        intent.putExtra("TYPE", Selection);
                        break;

                    case 6:
                        intent = new Intent(dthis, DownlineDirectActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Team Report");
                        intent.putExtra(getString(R.string.METHOD_NAME), "UserGroupDownline");
                        // Team Report sends a fixed TYPE of 4 rather than its own index of 6.
                        intent.putExtra("TYPE", 4);
                        break;
                }
                break;

            case SALELIST:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, PendingOrderListActivity.class);
                        // The sale list passes its index as the "type" extra, 0 or 1, to the same
                        // pending-order screen.
                        intent.putExtra("type", 0);
                        break;
                    case 1:
                        intent = new Intent(dthis, PendingOrderListActivity.class);
                        intent.putExtra("type", 1);

                        break;
                }
                break;

            case GRIEVANCE:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, ComplainActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Add Grievance");
                        break;

                    case 1:
                        intent = new Intent(dthis, ComplainListActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "View Grievance/Request Status");
                        break;
                }
                break;

            case OTHER:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, ChangePasswordActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Change Password");
                        break;

                    case 1:
                        intent = new Intent(dthis, RegistrationActivity.class);
                        break;
                }
                break;

            case Genealogy:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, GenealogyActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Placement Tree");
                        intent.putExtra(getString(R.string.ITEM2), reg.getMemberId());
                        break;

                    case 1:
                        intent = new Intent(dthis, LevelInformation.class);
                        intent.putExtra(getString(R.string.TITLE), "Level Information");
                        intent.putExtra(getString(R.string.ITEM2), reg.getMemberId());
                        break;
                }
                break;

            case KYC:
                switch (Selection) {
                    case 0:
                        intent = new Intent(dthis, UploadKYCActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "KYC Detail");
                        break;

                    case 1:
                        intent = new Intent(dthis, OtherKYCActivity.class);
                        intent.putExtra(getString(R.string.TITLE), "Other KYC");
                        break;
                }
        }

        // Some choices (e.g. the wallet panel) have no target screen.
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public void onListItemClick(int position, int submenu) {
        switch (position) {
            case 0:
                Intent profile = new Intent(dthis, ProfileActivity.class);
                startActivity(profile);
                break;
            case 1:
                Intent genealogy = new Intent(dthis, GenealogyActivity.class);
                genealogy.putExtra(getString(R.string.TITLE), "Placement Tree");
                genealogy.putExtra(getString(R.string.ITEM2), reg.getMemberId());
                startActivity(genealogy);
                break;

            case 2:
                String[] downline = getResources().getStringArray(R.array.downline);
                Selection = 0;
                showDialogList(downline, Fields.DOWNLINE);
                break;

            case 3:
                if (reg.getRegistrationtype().equals("COMPANY")) {
                    String[] kyc = getResources().getStringArray(R.array.kyc);
                    Selection = 0;
                    showDialogList(kyc, Fields.KYC);
                } else {
                    Intent kdetails = new Intent(dthis, UploadKYCActivity.class);
                    kdetails.putExtra(getString(R.string.TITLE), "KYC Details");
                    startActivity(kdetails);
                }
                break;

            case 4:
                Intent acc = new Intent(dthis, MyAccountActivity.class);
                acc.putExtra("accounttype", "myAccount");
                acc.putExtra("type","normal");
                startActivity(acc);
                break;

            case 5:
                Intent intent = new Intent(dthis, UserSaleActivity.class);
                intent.putExtra("saletype", "BV");
                intent.putExtra("voucher", "no");
                startActivity(intent);
                break;

            case 6:
                intent = new Intent(dthis, UserSaleActivity.class);
                intent.putExtra("saletype","BV");
                intent.putExtra("voucher","yes");
                startActivity(intent);
                break;

            case 7:
                String[] saleList = getResources().getStringArray(R.array.user_sale);
                Selection = 0;
                showDialogList(saleList, Fields.SALELIST);
                break;

            case 8:
                Intent repurchase = new Intent(dthis, MyAccountActivity.class);
                repurchase.putExtra("accounttype", "myAccount");
                repurchase.putExtra("type","repurchase");
                startActivity(repurchase);
                break;

            case 9:
                startActivity(new Intent(dthis, PayoutSummary.class));
                break;
            case 10:
                startActivity(new Intent(dthis, RegistrationActivity.class));
                break;
            case 11:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case 12:
                Intent userWallet = new Intent(dthis, WalletStatementActivity.class);
                userWallet.putExtra(getString(R.string.TITLE), "Wallet Statement");
                startActivity(userWallet);
                break;
            case 13:
                Intent contactUs = new Intent(dthis, ActivityContactUs.class);
                startActivity(contactUs);
                break;
            case 14:
                socialmediaDialog(DashboardActivity.this);
                break;

        }
    }

    @Override
    public void onListItemSelectionCounter(int count) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                PrefrencesShared prefrencesManager = new PrefrencesShared(dthis);
                prefrencesManager.setPrefrenceBoolean("LOGIN", true);
            }
        }
    }


    /**
     * Asks for confirmation before logging out. Yes clears the login flag, opens the login screen,
     * finishes this activity and deletes the local data. No just cancels the dialog.
     */
    public void logOut() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashboardActivity.this);
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Logout!");
        alertDialogBuilder.setMessage("Are you sure?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Posted with zero delay, so the runnable runs after the click handler has
                        // returned and the dialog has closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PrefrencesShared pref = new PrefrencesShared(dthis);
                                pref.setPrefrenceBoolean("isLogin", false);
                                Intent intent = new Intent(dthis, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                // finish() does not stop the runnable, so the delete still runs
                                // after it.
                                db.deleteAllData();
                            }
                        }, 0);


                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        // getButton only returns the buttons once the dialog has been shown, so the colours are
        // set after show().
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#008000"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animator.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        return true;
    }


    /**
     * Shows a message in a dialog that both of its buttons simply close. Unlike the other dialogs
     * in this class, it stays cancelable, so back and outside taps close it too.
     */
    public void popupdialog(Context context,String message) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.popup_layout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //Controlling width and height.
        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        TextView btnNext = dialog.findViewById(R.id.btnNext);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(message);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Shares the launcher icon together with a referral text through the system chooser.
     */
    private void shareApp() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        share.putExtra(Intent.EXTRA_STREAM,
                Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null)));
        // The referral text carries the member ID, and the store link's referrer is
        // percent-encoded so that its own = and & stay inside the single referrer parameter.
        share.putExtra(Intent.EXTRA_TEXT, "Install Example Shop and get Registered Using My ID:-"+reg.getMemberId()+" to Get Registration Benefit"
                + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + "utm_source%3Dgoogle%26utm_campaign%3D" + reg.getMemberId());
        startActivity(Intent.createChooser(share, "Share with..."));
    }

    /**
     * Counts rows by fetching them all and reading the cursor size. The cursor is closed here, but
     * the helper is left open, so callers close it afterwards.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM notes";
        SQLiteDatabase db = this.db.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Opens the identity card URL directly in whatever app handles PDFs; showPdf downloads the
     * file to storage first instead.
     */
    public void Icard(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("http://shop.example/icarddownload.aspx?memberid="+reg.getMemberId()), "application/pdf");
        startActivity(i);

    }


    /**
     * Sends the otp and password from the "getotp" reply with the member ID. The reply is handled
     * as "GetUserData" in WResponse, where reg and otherDetail are rebuilt.
     */
    public void Login() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("memberid", reg.getMemberId());
        params.put("otpno", otp);
        ServerResponse response = new ServerResponse(dthis);
        Log.d("data", "Login: memberid=" + reg.getMemberId());
        Webrequest("GetUserData", params, response);
    }

    /**
     * Requests the member's photograph record; the reply is parsed under the "GetPhotograph" tag.
     */
    public void getPhotograph() {
        HashMap<String, String> param = new HashMap<>();
        param.put("Memberid", reg.getMemberId());
        Webrequest("GetPhotograph", param, new ServerResponse(dthis));
    }
    /**
     * Starts the background download of the identity card, but only when the member ID is known;
     * otherwise it shows an error dialog instead.
     */
    public void showPdf()
    {
        if(reg.getMemberId()!=null) {
            new DownloadFile().execute("https://shop.example/icarddownload.aspx?memberid="+reg.getMemberId(), "Icard.pdf");
        }else{
            Util.showDialog(dthis,"Something Went Wrong! Please Try Again...","Error!");
        }
    }
    private void openPdfFile() {
        // The path must match where DownloadFile writes, Download/Icard.pdf under external
        // storage. The file Uri is passed to the viewer, which relies on the StrictMode policy set
        // in onCreate.
        Uri path = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/" + "Icard.pdf"));
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(path, "application/pdf");
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can view a PDF, the user gets a toast instead of a crash.
            Toast.makeText(dthis, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Downloads off the main thread and reports back on it. It expects two arguments, the URL
     * first and the file name second.
     */
    private class DownloadFile extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "Download");
            // The result of mkdir is not checked, so a folder that already exists simply stays as
            // it is.
            folder.mkdir();
            File pdfFile = new File(folder, fileName);
            try {
                // Creates an empty file first. An IOException here is only logged, and the
                // download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The boolean returned by FileDownloader.downloadFile becomes the task's result and
            // decides what onPostExecute does.
            return FileDownloader.downloadFile(fileUrl, pdfFile);
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            // Runs on the main thread, so it can start the viewer or show the error dialog
            // directly.
            if (downloaded) {
                openPdfFile();
            } else {
                Util.showDialog(dthis, "Something Went Wrong! Please Try Again...", "Error!");
            }
        }
    }

}
