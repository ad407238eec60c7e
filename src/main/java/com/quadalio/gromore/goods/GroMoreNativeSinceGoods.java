/*
 * Renders a GroMore self-rendered native ad into an app-owned layout and passes the finished view
 * on through renderSuccess. installNative picks a layout with getLayoutId and inflates it, then
 * sizes the image and media views from the entity and fills in the title, description and icon. It
 * then switches on the material's image mode to show the video view, three group images or one
 * main image. The clickable views and a GMViewBinder built from the same view ids go to
 * registerView, and the red-spot bubble is applied last.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.InternalBehavior;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.R;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroMoreNativeSinceGoods extends BaseGroMoreNativeSinceGoods {

    public GroMoreNativeSinceGoods(AdEntity entity, IThirdAdListener listener, GMNativeAd material) {
        super(entity, listener, material);
    }

    /**
     * Shows or hides the animated hint bubble according to queryBehavior. Nothing changes when the
     * view, either of its two child views, or the behavior is missing. When the behavior has no
     * text of its own, the hint is formatted from feeds_bubble_text with the behavior's
     * no-advertisement time.
     */
    private void enableRedSpot(View view) {
        if(view==null){
            return;
        }
        TextView tvHint=view.findViewById(R.id.tv_hint);
        View llBubble=view.findViewById(R.id.ll_bubble);
        if(tvHint!=null && llBubble!=null){
            InternalBehavior behavior=queryBehavior();
            if(behavior!=null){
                if (behavior.enableRedSpotState()) {
                    llBubble.setVisibility(View.VISIBLE);
                    Animation mRotate = AnimationUtils.loadAnimation(llBubble.getContext(), R.anim.anim_feeds_bubble);
                    mRotate.setInterpolator(new LinearInterpolator());
                    llBubble.startAnimation(mRotate);
                    if(behavior.getText()!=null){
                        tvHint.setText(behavior.getText());
                    }else{
                        tvHint.setText(llBubble.getResources().getString(R.string.feeds_bubble_text,  behavior.getNoAdvertisementTime()));
                    }
                } else {
                    llBubble.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces the view's layout size with the entity's picWidth and picHeight only when both are
     * positive, so a 0 in either keeps the size from the XML layout.
     */
    private void setImageViewSize(View imageView) {
        if(entity.picWidth>0 && entity.picHeight>0){
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = entity.picWidth;
            layoutParams.height = entity.picHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 布局Id
     */
    public int getLayoutId() {
        // Picks the vertical layout only when the width ratio is below the height ratio. For
        // example, ratioW 9 and ratioH 16 give layout_gromore_feed_since_v, while 16 and 9, or a
        // null entity, give the default. A non-positive ratioW counts as 1 and a non-positive
        // ratioH as 0, so an unset height ratio always falls back to the default.
        if (entity != null) {
            float ratioW = entity.ratioW;
            ratioW = ratioW <= 0 ? 1 : ratioW;
            float ratioH = entity.ratioH;
            ratioH = ratioH <= 0 ? 0 : ratioH;
            if (ratioW > 0 && ratioH > 0 && ratioW < ratioH) {
                return R.layout.layout_gromore_feed_since_v;
            }
        }
        return R.layout.layout_gromore_feed_since;
    }

    /**
     * 安装广告
     */
    @Override
    public void installNative(Context context) {
        // The activity is kept for the close button, which checks that it is not destroyed before
        // asking the material for a dislike dialog.
        Activity activity = ActivityUtils.toActivity(context);

        int layoutId = getLayoutId();

        // The same layout id goes to the GMViewBinder below, so every id looked up here has to
        // exist in whichever layout getLayoutId returns.
        ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        ImageView imageView = adView.findViewById(R.id.iv_img);
        ImageView brandLogo = adView.findViewById(R.id.iv_icon);
        TTMediaView ttMediaView = adView.findViewById(R.id.mv_video);
        TextView title = adView.findViewById(R.id.tv_title);
        TextView description = adView.findViewById(R.id.tv_sub_title);
        ImageView close = adView.findViewById(R.id.iv_close);

        ImageView iv_img1 = adView.findViewById(R.id.iv_img1);
        ImageView iv_img2 = adView.findViewById(R.id.iv_img2);
        ImageView iv_img3 = adView.findViewById(R.id.iv_img3);

        setImageViewSize(imageView);
        setImageViewSize(iv_img1);
        setImageViewSize(iv_img2);
        setImageViewSize(iv_img3);
        setImageViewSize(ttMediaView);

        // 可点击的view，注意添加的View一定要是adView的子View
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        clickViews.add(title);
        clickViews.add(description);

        // 可创建点击的view，注意添加的View一定要是adView的子View
        ArrayList<View> creativeViews = new ArrayList<>();

        // 关键步骤：需将声明的View传入GMViewBinder
        GMViewBinder.Builder builder = new GMViewBinder
                .Builder(layoutId)
                .titleId(title.getId())
                .iconImageId(brandLogo.getId())
                .descriptionTextId(description.getId());

        String adTitle = material.getTitle();
        String adDescription = material.getDescription();

        title.setText(adTitle != null ? adTitle : "");
        description.setText(adDescription != null ? adDescription : "");

        Glide.with(context).load(material.getIconUrl()).into(brandLogo);

        // Each image mode makes its own views visible, binds their ids and adds them as clickable.
        // An unlisted mode posts error 4002 and returns before registerView, so the ad is neither
        // registered nor reported as rendered.
        switch (material.getAdImageMode()) {
            case 5:
            case 15:
                ttMediaView.setVisibility(View.VISIBLE);
                clickViews.add(ttMediaView);
                builder.mediaViewIdId(ttMediaView.getId());
                break;
            case 4:
                // The three URLs are loaded only when the list holds at least three entries, but
                // the three views are shown, bound and made clickable either way.
                if (((GMNativeAd) material).getImageList() != null && ((GMNativeAd) material).getImageList().size() >= 3) {
                    String adImageUrl1 = ((GMNativeAd) material).getImageList().get(0);
                    String adImageUrl2 = ((GMNativeAd) material).getImageList().get(1);
                    String adImageUrl3 = ((GMNativeAd) material).getImageList().get(2);
                    if (adImageUrl1 != null) {
                        Glide.with(context).load(adImageUrl1).into(iv_img1);
                    }
                    if (adImageUrl2 != null) {
                        Glide.with(context).load(adImageUrl2).into(iv_img2);
                    }
                    if (adImageUrl3 != null) {
                        Glide.with(context).load(adImageUrl3).into(iv_img3);
                    }
                }
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.VISIBLE);
                builder.groupImage1Id(iv_img1.getId());
                builder.groupImage2Id(iv_img2.getId());
                builder.groupImage3Id(iv_img3.getId());
                clickViews.add(iv_img1);
                clickViews.add(iv_img2);
                clickViews.add(iv_img3);
                break;
            case 2:
            case 3:
            case 16:
                builder.iconImageId(brandLogo.getId());
                clickViews.add(imageView);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(material.getImageUrl()).into(imageView);
                break;
            default:
                postError(new ThirdAdError("4002", "图片展示样式错误"));
                return;
        }

        close.setVisibility(View.VISIBLE);
        // A tap opens the material's dislike dialog when the activity is alive and the material
        // offers one, and this object receives the dislike result; otherwise the ad closes at
        // once. The click is reported to the analytics tracker in both cases.
        close.setOnClickListener(v -> {
            GMAdDislike gmAdDislike = ActivityUtils.assertActivityDestroyed(activity) || !material.hasDislike()
                    ? null
                    : material.getDislikeDialog(activity);
            if (gmAdDislike != null) {
                gmAdDislike.showDislikeDialog();
                gmAdDislike.setDislikeCallback(this);
            } else {
                closeAd();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ((GMNativeAd) material).registerView(adView, clickViews, creativeViews, builder.build());
        enableRedSpot(adView);
        renderSuccess(adView);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        super.onRenderSuccess(width, height);
    }
}
