/*
 * Builds a ViewPager whose pages are plain ImageViews made on demand. The adapter decodes a path
 * at screen width when its page is instantiated and drops the view when the pager destroys the
 * page. Paths and start position travel in the arguments Bundle, so the fragment must come from
 * newInstance, and the pager is rebuilt from those arguments each time the view is created.
 * getViewPager returns null until onCreateView has run.
 */
package com.galsania.photoartstudio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsania.photoartstudio.R;
import com.galsania.photoartstudio.adapter.PhotoGridAdapter;

import java.util.ArrayList;

/** Full-screen pager over the photos, opened at the tapped one. */
public class ImagePagerFragment extends Fragment {
    private ViewPager viewPager;

    /** The tapped cell's screenLocation, width and height are taken but unused: the pager opens without a zoom. */
    public static ImagePagerFragment newInstance(ArrayList<String> paths, int position, int[] screenLocation, int width, int height) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("paths", paths);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = (ViewPager) inflater.inflate(R.layout.fragment_image_pager, container, false);
        final ArrayList<String> paths = getArguments().getStringArrayList("paths");
        // The screen width is the decode target; a 4000x3000 photo on a 1080-pixel-wide screen
        // decodes at sample 2, giving 2000x1500.
        final int size = getResources().getDisplayMetrics().widthPixels;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, since instantiateItem returns the view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setImageBitmap(PhotoGridAdapter.decodeSampled(paths.get(position), size));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the page go; if it comes back, its bitmap is decoded
                // again.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the position is checked against its count; ViewPager clamps a
        // position outside 0..count-1.
        viewPager.setCurrentItem(getArguments().getInt("position"));
        return viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
