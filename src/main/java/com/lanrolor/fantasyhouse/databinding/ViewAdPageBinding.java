/*
 * Binds the view_ad_page layout, whose root is a ReadAdContainer, to typed fields for its feed
 * container, top and bottom frames, bubble and hand areas and their text views. inflate parses the
 * layout and passes the root to bind, which looks up each required child by ID and fails fast with
 * the resource name of the first one absent. getRoot and layoutAdPage both return the root itself.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.ReadAdContainer;

/**
 * 阅读页广告容器布局（view_ad_page.xml）的ViewBinding类
 * 包含广告容器、气泡提示和手型区域
 */
public final class ViewAdPageBinding implements ViewBinding {

  /**
   * 根视图：自定义广告容器控件（ReadAdContainer）
   */
  @NonNull
  private final ReadAdContainer rootView;

  /**
   * 广告信息流容器
   */
  @NonNull
  public final FrameLayout adPageFeedsContainer;

  /**
   * 底部容器
   */
  @NonNull
  public final FrameLayout bottom;

  /**
   * 气泡提示容器
   */
  @NonNull
  public final ConstraintLayout frameBubble;

  /**
   * 手型容器
   */
  @NonNull
  public final ConstraintLayout frameHand;

  /**
   * 手型图标
   */
  @NonNull
  public final ImageView ivHand;

  /**
   * 广告页容器（与根视图相同，为ReadAdContainer）
   */
  @NonNull
  public final ReadAdContainer layoutAdPage;

  /**
   * 气泡布局容器
   */
  @NonNull
  public final LinearLayout llBubble;

  /**
   * 顶部容器
   */
  @NonNull
  public final FrameLayout top;

  /**
   * 气泡文字
   */
  @NonNull
  public final TextView tvBubble;

  /**
   * 免广告气泡文字
   */
  @NonNull
  public final TextView tvFreeAdBubble;

  /**
   * 手型区域的免广告文字
   */
  @NonNull
  public final TextView tvHandFreeAd;

  /**
   * rootView and layoutAdPage arrive as the same object; every reference is stored unchanged as a
   * final field, so null safety rests on the checks in bind.
   */
  private ViewAdPageBinding(@NonNull ReadAdContainer rootView,
      @NonNull FrameLayout adPageFeedsContainer, @NonNull FrameLayout bottom,
      @NonNull ConstraintLayout frameBubble, @NonNull ConstraintLayout frameHand,
      @NonNull ImageView ivHand, @NonNull ReadAdContainer layoutAdPage,
      @NonNull LinearLayout llBubble, @NonNull FrameLayout top, @NonNull TextView tvBubble,
      @NonNull TextView tvFreeAdBubble, @NonNull TextView tvHandFreeAd) {
    this.rootView = rootView;
    this.adPageFeedsContainer = adPageFeedsContainer;
    this.bottom = bottom;
    this.frameBubble = frameBubble;
    this.frameHand = frameHand;
    this.ivHand = ivHand;
    this.layoutAdPage = layoutAdPage;
    this.llBubble = llBubble;
    this.top = top;
    this.tvBubble = tvBubble;
    this.tvFreeAdBubble = tvFreeAdBubble;
    this.tvHandFreeAd = tvHandFreeAd;
  }

  /**
   * 绑定布局文件中的视图到ViewBinding的成员变量
   *
   * @param rootView 布局文件的根视图（ReadAdContainer）
   * @return 初始化后的ViewAdPageBinding实例
   */
  @NonNull
  public static ViewAdPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out past the return, leaving
    // id set to the ID that was not found so the code after the block can name it.
    missingId:
    {
      // 绑定广告信息流容器
      id = R.id.ad_page_feeds_container;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // yields null when no child carries the ID, which sends control to the error path.
      FrameLayout adPageFeedsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPageFeedsContainer == null) {
        // For example, if the layout lacked ad_page_feeds_container, id still holds that ID here
        // and the message reads Missing required view with ID: followed by a name of the form
        // package:id/ad_page_feeds_container.
        break missingId;
      }

      // 绑定底部容器
      id = R.id.bottom;
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported.
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // 绑定气泡提示容器
      id = R.id.frame_bubble;
      ConstraintLayout frameBubble = ViewBindings.findChildViewById(rootView, id);
      if (frameBubble == null) {
        break missingId;
      }

      // 绑定手型容器
      id = R.id.frame_hand;
      ConstraintLayout frameHand = ViewBindings.findChildViewById(rootView, id);
      if (frameHand == null) {
        break missingId;
      }

      // 绑定手型图标
      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      // 根视图即为广告容器（ReadAdContainer），直接转换
      ReadAdContainer layoutAdPage = (ReadAdContainer) rootView;

      // 绑定气泡布局容器
      id = R.id.ll_bubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      // 绑定顶部容器
      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // 绑定气泡文字
      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      // 绑定免广告气泡文字
      id = R.id.tv_free_ad_bubble;
      TextView tvFreeAdBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAdBubble == null) {
        break missingId;
      }

      // 绑定手型区域的免广告文字
      id = R.id.tv_hand_free_ad;
      TextView tvHandFreeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvHandFreeAd == null) {
        break missingId;
      }

      // 构建ViewBinding实例并返回
      return new ViewAdPageBinding((ReadAdContainer) rootView, adPageFeedsContainer, bottom,
          frameBubble, frameHand, ivHand, layoutAdPage, llBubble, top, tvBubble, tvFreeAdBubble,
          tvHandFreeAd);
    }

    // 若任何ID缺失，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always refers to a lookup that returned null;
    // getResourceName turns that number back into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 从布局文件创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @return 初始化后的ViewAdPageBinding实例
   */
  @NonNull
  public static ViewAdPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的ViewAdPageBinding实例
   */
  @NonNull
  public static ViewAdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取广告容器根视图
    View root = inflater.inflate(R.layout.view_ad_page, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the layout was inflated against
      // parent but not attached, so parent's layout params already apply before this explicit add.
      parent.addView(root); // 将广告容器添加到父视图中
    }

    // bind runs after any attachment, so a missing child throws after the root has already been
    // added to parent.
    return bind(root); // 绑定布局视图到ViewBinding成员变量
  }

  /**
   * 返回根视图（ReadAdContainer，包含所有广告相关控件）
   */
  @Override
  @NonNull
  public ReadAdContainer getRoot() {
    // Same object as layoutAdPage.
    return rootView;
  }
}
