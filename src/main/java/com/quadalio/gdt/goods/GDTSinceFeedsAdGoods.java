/*
 * Renders a GDT native unified ad into a feed layout it inflates itself. The layout is chosen from
 * the entity's aspect ratio, wrapped in a NativeAdContainer, filled with title, description and
 * icon, and bound to the SDK through either image views or a video media view, according to the
 * ad's pattern type. After binding, this object becomes the SDK's event listener and passes on
 * exposure, click and error. A hint bubble is then shown or hidden based on the behavior returned
 * by queryBehavior.
 */
package com.quadalio.gdt.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.InternalBehavior;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.R;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTSinceFeedsAdGoods extends BaseAdGoods<NativeUnifiedADData> implements NativeADEventListener {

    public GDTSinceFeedsAdGoods(AdEntity entity, IThirdAdListener adLoad, NativeUnifiedADData view) {
        super(view, entity, adLoad);
    }

    /**
     * A non-positive ratioW is treated as 1 and a non-positive ratioH as 0, so the vertical layout
     * needs a positive ratioH above the adjusted width. For example, 9:16 and 0:2 (width becomes
     * 1) go vertical, while 16:9, 1:1, any ratioH of 0, or a null entity use the default layout.
     */
    public int getLayoutResId() {
        if (entity != null) {
            float ratioW = entity.ratioW;
            if (ratioW <= 0) {
                ratioW = 1.0F;
            }
            float ratioH = entity.ratioH;
            if (ratioH <= 0) {
                ratioH = 0;
            }
            if (ratioW > 0 && ratioH > 0 && ratioW < ratioH) {
                // 当前竖版
                return R.layout.layout_gdt_feed_since_v;
            }
        }
        return R.layout.layout_gdt_feed_since;
    }

    @Override
    public void render(Context context) {
        super.render(context);
        // Because the layout is inflated with no parent, its root layout_ attributes are not
        // applied here; a null result posts code "2000" and stops.
        View rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null, false);
        if (rootView == null) {
            postError(new ThirdAdError("2000", "广告视图创建失败"));
            return;
        }
        // The container, not rootView, is what gets handed to renderSuccess and bindAdToView.
        NativeAdContainer parent = new NativeAdContainer(context);
        parent.addView(rootView);

        renderAdUi(context, rootView, material);

        ImageView imgImg1 = rootView.findViewById(R.id.iv_img);
        ImageView imgImg2 = rootView.findViewById(R.id.iv_img1);
        ImageView imgImg3 = rootView.findViewById(R.id.iv_img2);
        ImageView imgImg4 = rootView.findViewById(R.id.iv_img3);

        // Sizes change only when the entity gives a positive picWidth and picHeight; otherwise the
        // layout's own sizes stand.
        setImageViewSize(imgImg1);
        setImageViewSize(imgImg2);
        setImageViewSize(imgImg3);
        setImageViewSize(imgImg4);

        ImageView mIvClose = rootView.findViewById(R.id.iv_close);
        tvHint = rootView.findViewById(R.id.tv_hint);
        parentHint = rootView.findViewById(R.id.ll_bubble);

        // With click perspective on, no listener is attached, so the close icon does nothing from
        // this class.
        if (!entity.isClickPerspective()) {
            mIvClose.setOnClickListener(v -> {
                clearContainer();
                postClickClose();
            });
        }
        // The three extra image slots start hidden and are shown only for pattern type 3.
        imgImg2.setVisibility(View.GONE);
        imgImg3.setVisibility(View.GONE);
        imgImg4.setVisibility(View.GONE);
        MediaView mediaView = rootView.findViewById(R.id.mv_video);
        setImageViewSize(mediaView);

        List<View> viewList = new ArrayList<>();
        viewList.add(rootView);
        List<ImageView> imageViews = new ArrayList<>();
        // Pattern types 1 and 4 bind one image and type 3 binds three; any other type leaves
        // imageViews empty, so the media-view branch below is considered.
        if (material.getAdPatternType() == 1 || material.getAdPatternType() == 4) {
            viewList.add(rootView);
            imageViews.add(imgImg1);
        } else if (material.getAdPatternType() == 3) {
            viewList.add(rootView);
            imgImg2.setVisibility(View.VISIBLE);
            imgImg3.setVisibility(View.VISIBLE);
            imgImg4.setVisibility(View.VISIBLE);
            imageViews.add(imgImg2);
            imageViews.add(imgImg3);
            imageViews.add(imgImg4);
        }
        // The container is cleared and the new view handed over before the SDK binds the ad to it.
        clearContainer();
        renderSuccess(parent);
        material.bindAdToView(context, parent, null, viewList);
        // Images take precedence over video: the media view is hidden when images were collected.
        // It is shown with muted autoplay policy 0 only for pattern type 2, and other types leave
        // it as the layout sets it.
        if (!imageViews.isEmpty()) {
            mediaView.setVisibility(View.GONE);
            material.bindImageViews(imageViews, 0);
        } else if (material.getAdPatternType() == 2) {
            mediaView.setVisibility(View.VISIBLE);
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
            material.bindMediaView(mediaView, videoOption, null);
        }
        // Registered after binding, so exposure, click and error callbacks reach the post methods
        // below.
        material.setNativeAdEventListener(this);
        // Posted to the hint view's queue, so the bubble is configured after the current UI work
        // finishes.
        parentHint.post(this::enableRedSpot);
    }

    /**
     * Set during render and read by enableRedSpot; both stay null until render runs.
     */
    private TextView tvHint;
    private View parentHint;

    @Override
    public void updateBehavior(ViewGroup root) {
        super.updateBehavior(root);
    }

    private void setImageViewSize(View ivImg1) {
        if (entity != null && entity.picWidth > 0 && entity.picHeight > 0) {
            ViewGroup.LayoutParams layoutParams = ivImg1.getLayoutParams();
            layoutParams.width = entity.picWidth;
            layoutParams.height = entity.picHeight;
            ivImg1.setLayoutParams(layoutParams);
        }
    }


    /**
     * In night mode the title is always grey; otherwise it is white when isH() is true and
     * agg_text_color_back when false. A null title or description becomes empty text. The icon is
     * loaded with Glide only for pattern types 1 and 2, and types outside 1 to 4 leave both texts
     * unset.
     */
    private void renderAdUi(Context context, View rootView, NativeUnifiedADData nativeADDataRef) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        if (isH()) {
            if (entity.isNightMode) {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.agg_text_color_grey));
            } else {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.agg_text_color_white));
            }
        } else {
            if (entity.isNightMode) {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.agg_text_color_grey));
            } else {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.agg_text_color_back));
            }
        }
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        String title = nativeADDataRef.getTitle();
        String description = nativeADDataRef.getDesc();
        if (title == null) {
            title = "";
        }
        if (description == null) {
            description = "";
        }
        int patternType = nativeADDataRef.getAdPatternType();
        if (patternType == 1 || patternType == 2) {
            Glide.with(context).load(nativeADDataRef.getIconUrl()).into(ivIcon);
            tvTitle.setText(title);
            tvSubTitle.setText(description);
        } else if (patternType == 3) {
            tvTitle.setText(title);
            tvSubTitle.setText(description);
        } else if (patternType == 4) {
            tvTitle.setText(title);
            tvSubTitle.setText(description);
        }
    }

    @Override
    public long getEffectiveTime() {
        return 2700000L;
    }

    @Override
    public boolean isDownloadType() {
        if (material != null) {
            // Delegates to the ad's isAppAd flag; with no material it reports false.
            return material.isAppAd();
        }
        return false;
    }

    @Override
    public void onADExposed() {
        postExposure();
    }

    @Override
    public void onADClicked() {
        postClickEnter();
    }

    @Override
    public void onADError(AdError adError) {
        // The code is built by concatenating onto an empty string. A null error gives code "" and
        // the default message, and a null SDK message keeps the default while the code is still
        // filled in.
        String code = "";
        String msg = "广告错误";
        if (adError != null) {
            if (adError.getErrorMsg() != null) {
                msg = adError.getErrorMsg();
            }
            code += adError.getErrorCode();
        }
        postError(new ThirdAdError(code, msg));
    }

    @Override
    public void onADStatusChanged() {
        // nothing
    }

    //region 提示时间动画
    private void enableRedSpot() {
        // Does nothing if render has not set the hint views or if queryBehavior returns null.
        if (tvHint == null || parentHint == null) {
            return;
        }
        InternalBehavior internalBehavior = queryBehavior();
        if (internalBehavior == null) {
            return;
        }
        // 当前是否展示提示动画
        boolean showHintAnim = internalBehavior.enableRedSpotState();
        if (showHintAnim) {
            parentHint.setVisibility(View.VISIBLE);
            Animation hintAnim = AnimationUtils.loadAnimation(parentHint.getContext(), R.anim.anim_feeds_bubble);
            hintAnim.setInterpolator(new LinearInterpolator());
            parentHint.startAnimation(hintAnim);
            // Text from the behavior takes priority; otherwise feeds_bubble_text is formatted with
            // getNoAdvertisementTime.
            if (internalBehavior.getText() != null) {
                tvHint.setText(internalBehavior.getText());
            } else {
                tvHint.setText(parentHint.getResources().getString(R.string.feeds_bubble_text, internalBehavior.getNoAdvertisementTime()));
            }
        } else {
            parentHint.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same ratio adjustment and rule as getLayoutResId; subclasses with a fixed layout
     * still rely on it for the title colour.
     */
    public boolean isH() {
        float ratioW = entity.ratioW;
        if (ratioW <= 0) {
            ratioW = 1.0F;
        }
        float ratioH = entity.ratioH;
        if (ratioH <= 0) {
            ratioH = 0;
        }
        return ratioW > 0 && ratioH > 0 && ratioW < ratioH;
    }
}
