package com.obrito.playdance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrito.playdance.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Feeds a banner carousel from a list of image addresses, inflating one item_banner view per page
 * and loading each address into its ImageView with Glide.
 */
public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    // 自定义的ViewHolder，持有轮播图item的视图
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        /**
         * The ImageView is looked up once when the holder is made, so binding avoids repeated
         * findViewById calls.
         */
        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Glide.with(view) ties the request to that view's lifecycle, and loading into a reused
        // ImageView replaces its earlier request; the default image shows until the load finishes.
        Glide.with(holder.imageView).load(data).apply(new RequestOptions().placeholder(R.mipmap.image_default)).into(holder.imageView);

    }
}
