/*
 * Binds the view_book_page layout, whose LinearLayout root holds the content text view, header and
 * footer bars with their BatteryView slots, loading and mark images, dividers, a status-bar frame
 * and a navigation bar view. inflate parses the layout and hands the root to bind. bind looks up
 * seventeen children by ID, casts the root for pagePanel, and throws with the resource name of the
 * first missing child. getRoot and pagePanel return the same LinearLayout.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.book.read.page.ContentTextView;
import com.lanrolor.fantasyhouse.ui.widget.BatteryView;

/**
 * 阅读页布局（view_book_page.xml）的ViewBinding类
 * 包含阅读页的正文区域、顶部/底部信息栏、加载图标、标记图标等UI元素
 * 对应组件：ContentTextView（正文文本）、BatteryView等
 */
public final class ViewBookPageBinding implements ViewBinding {

  /**
   * 根视图：阅读页总容器（LinearLayout）
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 底部左侧电池视图
   */
  @NonNull
  public final BatteryView bvFooterLeft;

  /**
   * 顶部左侧电池视图
   */
  @NonNull
  public final BatteryView bvHeaderLeft;

  /**
   * 正文文本视图
   */
  @NonNull
  public final ContentTextView contentTextView;

  /**
   * 加载状态图标
   */
  @NonNull
  public final ImageView ivLoading;

  /**
   * 标记图标
   */
  @NonNull
  public final ImageView ivMark;

  /**
   * 底部信息栏容器
   */
  @NonNull
  public final ConstraintLayout llFooter;

  /**
   * 顶部信息栏容器
   */
  @NonNull
  public final ConstraintLayout llHeader;

  /**
   * 导航栏视图
   */
  @NonNull
  public final View pageNvBar;

  /**
   * 阅读页内容面板（与根视图相同）
   */
  @NonNull
  public final LinearLayout pagePanel;

  /**
   * 底部左侧信息视图
   */
  @NonNull
  public final BatteryView tvFooterLeft;

  /**
   * 底部中间信息视图
   */
  @NonNull
  public final BatteryView tvFooterMiddle;

  /**
   * 底部右侧信息视图
   */
  @NonNull
  public final BatteryView tvFooterRight;

  /**
   * 顶部左侧信息视图
   */
  @NonNull
  public final BatteryView tvHeaderLeft;

  /**
   * 顶部中间信息视图
   */
  @NonNull
  public final BatteryView tvHeaderMiddle;

  /**
   * 顶部右侧信息视图
   */
  @NonNull
  public final BatteryView tvHeaderRight;

  /**
   * 底部分隔线
   */
  @NonNull
  public final View vwBottomDivider;

  /**
   * 状态栏占位容器
   */
  @NonNull
  public final FrameLayout vwStatusBar;

  /**
   * 顶部分隔线
   */
  @NonNull
  public final View vwTopDivider;

  /**
   * Takes the root twice, as rootView and as pagePanel, and stores all nineteen references as
   * final fields without checks, so null safety rests on bind.
   */
  private ViewBookPageBinding(@NonNull LinearLayout rootView, @NonNull BatteryView bvFooterLeft,
      @NonNull BatteryView bvHeaderLeft, @NonNull ContentTextView contentTextView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivMark, @NonNull ConstraintLayout llFooter,
      @NonNull ConstraintLayout llHeader, @NonNull View pageNvBar,
      @NonNull LinearLayout pagePanel, @NonNull BatteryView tvFooterLeft,
      @NonNull BatteryView tvFooterMiddle, @NonNull BatteryView tvFooterRight,
      @NonNull BatteryView tvHeaderLeft, @NonNull BatteryView tvHeaderMiddle,
      @NonNull BatteryView tvHeaderRight, @NonNull View vwBottomDivider,
      @NonNull FrameLayout vwStatusBar, @NonNull View vwTopDivider) {
    this.rootView = rootView;
    this.bvFooterLeft = bvFooterLeft;
    this.bvHeaderLeft = bvHeaderLeft;
    this.contentTextView = contentTextView;
    this.ivLoading = ivLoading;
    this.ivMark = ivMark;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.pageNvBar = pageNvBar;
    this.pagePanel = pagePanel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderRight = tvHeaderRight;
    this.vwBottomDivider = vwBottomDivider;
    this.vwStatusBar = vwStatusBar;
    this.vwTopDivider = vwTopDivider;
  }

  /**
   * 绑定布局文件中的视图到ViewBinding的成员变量
   * 内部通过findChildViewById方法，根据布局中的ID查找对应视图并赋值
   *
   * @param rootView 布局文件的根视图
   * @return 初始化后的ViewBookPageBinding实例
   */
  @NonNull
  public static ViewBookPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every failed lookup below breaks to the throw after it, with id still holding
    // the ID that failed.
    missingId:
    {
      // 绑定底部左侧电池视图
      id = R.id.bv_footer_left;
      // The bv_ views and the six tv_ header and footer slots are all typed BatteryView, so the
      // generic result is cast at assignment; a view of another class under one of these IDs fails
      // with ClassCastException, not the missing-view message.
      BatteryView bvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (bvFooterLeft == null) {
        break missingId;
      }

      // 绑定顶部左侧电池视图
      id = R.id.bv_header_left;
      BatteryView bvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (bvHeaderLeft == null) {
        break missingId;
      }

      // 绑定正文文本视图
      id = R.id.content_text_view;
      // The same typing rule applies here: a child under content_text_view must be a
      // ContentTextView.
      ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // 绑定加载状态图标
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // 绑定标记图标
      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // 绑定底部信息栏容器
      id = R.id.ll_footer;
      ConstraintLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // 绑定顶部信息栏容器
      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // 绑定导航栏视图
      id = R.id.page_nv_bar;
      // pageNvBar is typed as plain View, so any view class carrying page_nv_bar satisfies it and
      // only its absence fails.
      View pageNvBar = ViewBindings.findChildViewById(rootView, id);
      if (pageNvBar == null) {
        break missingId;
      }

      // 根视图即为内容面板（LinearLayout），直接转换类型
      LinearLayout pagePanel = (LinearLayout) rootView;

      // 绑定底部左侧信息视图
      id = R.id.tv_footer_left;
      // By this point pagePanel has come from casting the root, not from a lookup, because the
      // child search does not test the root's own ID; a root of another class throws there, after
      // the eight lookups above have already succeeded.
      BatteryView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      // 绑定底部中间信息视图
      id = R.id.tv_footer_middle;
      BatteryView tvFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      // 绑定底部右侧信息视图
      id = R.id.tv_footer_right;
      BatteryView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      // 绑定顶部左侧信息视图
      id = R.id.tv_header_left;
      BatteryView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      // 绑定顶部中间信息视图
      id = R.id.tv_header_middle;
      BatteryView tvHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      // 绑定顶部右侧信息视图
      id = R.id.tv_header_right;
      BatteryView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      // 绑定底部分隔线
      id = R.id.vw_bottom_divider;
      // Lookups run in field-name order; for example, if both vw_bottom_divider and vw_top_divider
      // were absent, id would still equal vw_bottom_divider when the block breaks, and only that
      // name would be reported.
      View vwBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomDivider == null) {
        break missingId;
      }

      // 绑定状态栏占位容器
      id = R.id.vw_status_bar;
      FrameLayout vwStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vwStatusBar == null) {
        break missingId;
      }

      // 绑定顶部分隔线
      id = R.id.vw_top_divider;
      View vwTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwTopDivider == null) {
        // This is the last break point; getting past it means all seventeen lookups returned views
        // and the instance is built with every field set.
        break missingId;
      }

      // 构建ViewBinding实例并返回
      return new ViewBookPageBinding((LinearLayout) rootView, bvFooterLeft, bvHeaderLeft, contentTextView,
          ivLoading, ivMark, llFooter, llHeader, pageNvBar, pagePanel, tvFooterLeft, tvFooterMiddle,
          tvFooterRight, tvHeaderLeft, tvHeaderMiddle, tvHeaderRight, vwBottomDivider, vwStatusBar,
          vwTopDivider);
    }
    // 若任何ID缺失，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * 从布局文件创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @return 初始化后的ViewBookPageBinding实例
   */
  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的ViewBookPageBinding实例
   */
  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取阅读页根视图
    View root = inflater.inflate(R.layout.view_book_page, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; attaching happens before bind, so a
      // missing child throws after the page is already added to parent.
      parent.addView(root); // 将阅读页添加到父视图
    }

    // The same bind that callers use on a root they inflated themselves, so both paths apply the
    // same checks.
    return bind(root); // 绑定视图到ViewBinding成员变量
  }

  /**
   * 返回根视图（LinearLayout，阅读页总容器）
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as pagePanel.
    return rootView;
  }
}
