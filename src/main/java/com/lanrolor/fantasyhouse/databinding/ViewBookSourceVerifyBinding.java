package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

/**
 * 书源校验状态视图（view_book_source_verify.xml）的ViewBinding类
 * 包含标题、子标题和"停止全部"按钮
 */
public final class ViewBookSourceVerifyBinding implements ViewBinding {

  /**
   * 根视图：校验状态容器布局
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * "停止全部"按钮
   */
  @NonNull
  public final TextView tvStopAll;

  /**
   * 子标题
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * 主标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null. No public field
   * aliases the root here.
   */
  private ViewBookSourceVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStopAll, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStopAll = tvStopAll;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * 绑定布局文件中的视图到ViewBinding的成员变量
   *
   * @param rootView 布局文件的根视图（ConstraintLayout）
   * @return 初始化后的ViewBookSourceVerifyBinding实例
   */
  @NonNull
  public static ViewBookSourceVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null leaves its ID in id and breaks out, so the exception
    // names that view. The cast to ConstraintLayout runs only in the return, after all three
    // lookups, so a wrong root type throws ClassCastException only when every view is present.
    missingId:
    {
      // 绑定"停止全部"按钮
      id = R.id.tv_stop_all;
      TextView tvStopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAll == null) {
        break missingId;
      }

      // 绑定子标题视图
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // 绑定主标题视图
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // 构建ViewBinding实例并返回
      return new ViewBookSourceVerifyBinding((ConstraintLayout) rootView, tvStopAll, tvSubTitle, tvTitle);
    }
    // 若任何ID缺失，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * 从布局文件创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局文件
   * @return 初始化后的ViewBookSourceVerifyBinding实例
   */
  @NonNull
  public static ViewBookSourceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局文件
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的ViewBookSourceVerifyBinding实例
   */
  @NonNull
  public static ViewBookSourceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取校验状态视图的根视图
    View root = inflater.inflate(R.layout.view_book_source_verify, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // The view is inflated detached and added afterwards, so the binding's root is the inflated
      // view and never parent. A null parent with attachToParent true throws NullPointerException.
      parent.addView(root); // 将校验视图添加到父视图中
    }

    return bind(root); // 绑定视图到ViewBinding
  }

  /**
   * 返回根视图（ConstraintLayout，包含校验状态的完整UI）
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
