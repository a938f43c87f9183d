/*
 * Shows nine nutrition pages in a swipeable ViewPager, with a row of bullet dots that marks the
 * current page. screenLayouts sets both the page order and the page count for the adapter and the
 * dots. The page-change listener rebuilds the dots whenever a page is selected. On creation the
 * screen also asks the shared InterstitialAdManager to show its interstitial.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.mopub.mobileads.MoPubInterstitial;

public class NutritionActivity extends BaseActivity {
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dotViews;
    private int[] screenLayouts;
    private ScreenPagerAdapter pagerAdapter;

    /**
     * Rebuilds the whole dot row on each call instead of recolouring the existing dots. Both
     * colour arrays are indexed by page, so each page has its own active and inactive colour, and
     * each array needs at least nine entries. For example, page 2 draws nine bullets in
     * colorsInactive[2], then recolours the third bullet with colorsActive[2].
     */
    private void updateDots(int currentScreen) {

        dotViews = new TextView[screenLayouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_shoultake_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_shoultake_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            dotViews[i].setTextColor(colorsInactive[currentScreen]);
            dotsLayout.addView(dotViews[i]);
        }

        // Guards the recolouring so that an empty layout list would leave an empty row instead of
        // indexing into an empty array.
        if (dotViews.length > 0) {
            dotViews[currentScreen].setTextColor(colorsActive[currentScreen]);
        }

    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Only onPageSelected(int) acts. It redraws the dots for the page given.
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nutrition);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);

        // The order here is the swipe order, and the length, nine, drives both getCount and the
        // number of dots.
        screenLayouts = new int[]{
                R.layout.nutrition_screen1,
                R.layout.nutrition_screen2,
                R.layout.nutrition_screen3,
                R.layout.nutrition_screen4,
                R.layout.nutrition_screen5,
                R.layout.nutrition_screen6,
                R.layout.nutrition_screen7,
                R.layout.nutrition_screen8,
                R.layout.nutrition_screen9,
        };

        // The listener is added after the adapter, and ViewPager does not report the first page as
        // selected, so the dots for page 0 must be drawn here.
        updateDots(0);

        pagerAdapter = new ScreenPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        // Whenever adManager.interstitial is non-null, showInterstitial is called with
        // adContainer, whether or not isReady returns true. A null interstitial shows nothing.
        MoPubInterstitial interstitial = adManager.interstitial;
        if(interstitial!=null&&interstitial.isReady())
        {
            adManager.showInterstitial(adContainer);

        }else if(adManager.interstitial!=null) {
            adManager.showInterstitial(adContainer);
        }
    }

    /**
     * Inflates a page's layout only when the pager asks for it. It returns the inflated view
     * itself as the page key and removes that view when the pager releases the page.
     */
    public class ScreenPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call, not cached once.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with attachToRoot false and then added by hand, so the returned object is
            // the page view itself and not its container.
            View view = inflater.inflate(screenLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return screenLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison is correct here because instantiateItem returns the view itself as the key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

    }
}
