/*
 * Builds the match home list as one header row followed by one row per news result. Position 0 is
 * view type 1, a header with an image banner and a sign-up label; every later position is type 2,
 * a news row bound from mDatas at position minus one, so the count is the list size plus one. The
 * header's label and tap action are chosen at bind time from the match state string in
 * CommonResources and the PlayIdUtils sign-up flag, so a changed state shows only after the header
 * is bound again. Both lists are held as passed by the caller.
 */
package com.landemex.airtravel.ui.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.common.view.BannerView;
import com.landemex.airtravel.model.match.MatchMainImage;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;
import com.landemex.airtravel.ui.h5.MatchDetailWebViewActivity;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.match.MatchSignUpProcessActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * News results for rows 1 onward; the fragment appends later pages to this same list.
     */
    private ArrayList<MatchMainList.ResultsBean> mDatas;
    /**
     * Banner items; each one's image URL and href drive the header banner.
     */
    private ArrayList<MatchMainImage> mPagerData;

    public MatchMainAdapter(Context context, ArrayList<MatchMainList.ResultsBean> datas, ArrayList<MatchMainImage> mPagerData) {
        this.context = context;
        this.mDatas = datas;
        this.mPagerData = mPagerData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType, which returns only 1 or 2, so the null return below is
        // not reached; View.inflate with no root leaves the rows without parent layout params.
        if (viewType == 1) {
            return new ViewPagerHolder(View.inflate(context, R.layout.match_main_title_item, null));
        } else if (viewType == 2) {
            return new MyViewHolder(View.inflate(context, R.layout.match_new_main_item, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof MyViewHolder){

            // Row n shows result n-1 because the header takes position 0; for example position 3
            // binds mDatas.get(2).
            final MatchMainList.ResultsBean resultsBean = mDatas.get(position-1);
            ImageLoadUtils.glideLoader(context,resultsBean.getMajorImageUrl(),((MyViewHolder) holder).itemImage);
            ((MyViewHolder) holder).match_brief.setText(resultsBean.getBrief());
            ((MyViewHolder) holder).match_title.setText(resultsBean.getTitle());
            // The same rule as the hot news adapter applies: a publish time at least 10
            // characters long shows as "MM-dd".
            if (resultsBean.getPublishTime() != null && resultsBean.getPublishTime().length() >= 10) {
                ((MyViewHolder) holder).news_time.setText(resultsBean.getPublishTime().substring(5, 10));
            }
            ((MyViewHolder) holder).itemId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MatchDetailWebViewActivity.class);
                    intent.putExtra("title",resultsBean.getTitle());
                    intent.putExtra("url",resultsBean.getUrl());
                    intent.putExtra("brief",resultsBean.getBrief());
                    intent.putExtra("imageUrl",resultsBean.getMajorImageUrl());
                    context.startActivity(intent);

                }
            });
        }else if(holder instanceof ViewPagerHolder){
            // The URL list is parallel to mPagerData: one image URL per banner item, in the same
            // order, passed with the items to setParams.
            List<String> urls = new ArrayList<>();
            for (MatchMainImage adBean : mPagerData) {
                urls.add(adBean.getImageUrl());
            }
            ((ViewPagerHolder) holder).bannerView.setParams(mPagerData, urls, new BannerView.BannerListener<MatchMainImage>() {
                @Override
                public void onBannerClick(int pos, MatchMainImage data) {
                    // Items with a null or empty href ignore the tap; others open the generic web
                    // view with the href as url and the remark as title.
                    if(!TextUtils.isEmpty(data.getHref())){
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("url",data.getHref());
                        intent.putExtra("title",data.getRemark());
                        context.startActivity(intent);
                    }
                }
            });

            // The state strings are written by MatchFragmentNew from the expiry times. Only "0"
            // can attach a sign-up click listener, and a listener of an earlier bind is dropped;
            // "2" and "1" show fixed labels. Any other value, including null before the expiry
            // call answers, leaves the label as inflated.
            ((ViewPagerHolder) holder).rlSignUp.setOnClickListener(null);
            if("0".equals(CommonResources.getMatchState())){
              // State "0" splits on the stored sign-up flag: not signed up makes the label an
              // active sign-up button, signed up shows a fixed already-signed label with no
              // listener.
              if(!PlayIdUtils.isSign()){
                  ((ViewPagerHolder) holder).signText.setText(context.getResources().getString(R.string.sign_up_str));
                  ((ViewPagerHolder) holder).signText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_match_sign_up));
                  ((ViewPagerHolder) holder).rlSignUp.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // A non-null, non-empty customer id goes straight to the sign-up
                          // process; otherwise login opens with isSignUp set to "yes" and the
                          // PlayIdUtils from-sign flag set, marking that it came from sign-up.
                          if(CommonResources.getCustomerId()!=null && !"".equals(CommonResources.getCustomerId())){
                              context.startActivity(new Intent(context, MatchSignUpProcessActivity.class));
                          }else {
                              Intent intent = new Intent(context, LoginActivity.class);
                              intent.putExtra("isSignUp","yes");
                              PlayIdUtils.setIsFromSign(true);
                             context.startActivity(intent);
                          }
                      }
                  });

              }else {
                  ((ViewPagerHolder) holder).signText.setText(context.getResources().getString(R.string.already_sgin_up));
                  ((ViewPagerHolder) holder).signText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_match_alredy_sign_up));
              }
            }else if("2".equals(CommonResources.getMatchState())){
               ((ViewPagerHolder) holder).signText.setText(context.getResources().getString(R.string.already_game_over));
                ((ViewPagerHolder) holder).signText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_match_alredy_sign_up));
            }else if("1".equals(CommonResources.getMatchState())){
              ((ViewPagerHolder) holder).signText.setText(context.getResources().getString(R.string.already_not_open));
                ((ViewPagerHolder) holder).signText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_match_alredy_sign_up));
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra for the header, so an empty list still shows the banner row.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Same view lookups as the hot news row; item_id takes the tap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView match_title;
        TextView match_brief;
        TextView news_time;
        LinearLayout itemId;
        public MyViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.match_item_image);
            match_title = view.findViewById(R.id.match_item_title);
            match_brief = view.findViewById(R.id.match_item_brief);
            news_time = view.findViewById(R.id.news_time);
            itemId = view.findViewById(R.id.item_id);

        }
    }


    /**
     * Header views: the banner, rl_sign_up as the tap target and sign_text for the state label.
     */
    class ViewPagerHolder extends RecyclerView.ViewHolder {
        BannerView bannerView;
        RelativeLayout rlSignUp;
        TextView signText;
        public ViewPagerHolder(View view) {
            super(view);
            bannerView = view.findViewById(R.id.match_banner_view);
            rlSignUp = view.findViewById(R.id.rl_sign_up);
            signText = view.findViewById(R.id.sign_text);

        }
    }
}
