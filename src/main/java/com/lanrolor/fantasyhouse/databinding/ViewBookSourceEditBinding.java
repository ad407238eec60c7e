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
 * 书源编辑栏布局（view_book_source_edit.xml）的ViewBinding类
 * 包含"删除"、"全选"、"校验"三个操作按钮
 */
public final class ViewBookSourceEditBinding implements ViewBinding {

  /**
   * 根视图：书源编辑栏容器（ConstraintLayout）
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑栏容器（与根视图相同）
   */
  @NonNull
  public final ConstraintLayout editBar;

  /**
   * 删除按钮
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * 全选按钮
   */
  @NonNull
  public final TextView tvSelectAll;

  /**
   * 校验按钮
   */
  @NonNull
  public final TextView tvVerify;

  /**
   * Only bind calls this, after all three lookups have succeeded. rootView and editBar are the
   * same ConstraintLayout.
   */
  private ViewBookSourceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editBar, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.editBar = editBar;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvVerify = tvVerify;
  }

  /**
   * 绑定布局文件中的视图到ViewBinding的成员变量
   *
   * @param rootView 布局文件的根视图（ConstraintLayout）
   * @return 初始化后的ViewBookSourceEditBinding实例
   */
  @NonNull
  public static ViewBookSourceEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout editBar = (ConstraintLayout) rootView; // 根视图即为编辑栏容器，直接转换

    // The root cast to ConstraintLayout happens before any lookup, so a wrong root type throws
    // ClassCastException even when all three buttons exist.
    int id;
    // On the first lookup that returns null, id still holds that view's ID and the exception below
    // names it. Later views are not checked.
    missingId:
    {
      // 绑定删除按钮
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // 绑定全选按钮
      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // 绑定校验按钮
      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // 构建ViewBinding实例并返回
      return new ViewBookSourceEditBinding((ConstraintLayout) rootView, editBar, tvDelete, tvSelectAll,
          tvVerify);
    }
    // 若任何ID缺失，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * 从布局文件创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局文件
   * @return 初始化后的ViewBookSourceEditBinding实例
   */
  @NonNull
  public static ViewBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局文件
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的ViewBookSourceEditBinding实例
   */
  @NonNull
  public static ViewBookSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取编辑栏根视图
    View root = inflater.inflate(R.layout.view_book_source_edit, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // The view is inflated detached and added afterwards, so the binding's root is always the
      // inflated view and never parent. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root); // 将编辑栏添加到父视图中
    }

    return bind(root); // 绑定视图到ViewBinding
  }

  /**
   * 返回根视图（ConstraintLayout，包含编辑栏所有按钮）
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
