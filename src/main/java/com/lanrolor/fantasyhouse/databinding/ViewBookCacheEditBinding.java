/*
 * Binds the view_book_cache_edit layout, a ConstraintLayout edit bar holding add-to-bookshelf,
 * delete and select-all text views. bind casts the root into the editBar field, then finds the
 * three children by ID in that order and throws with the resource name of the first missing one.
 * The inflate overloads parse the layout, optionally attach it, then call bind.
 */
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
 * 书籍缓存编辑栏布局（view_book_cache_edit.xml）的ViewBinding类
 * 包含一个编辑工具栏，提供"添加到书架"、"删除"和"全选"按钮
 */
public final class ViewBookCacheEditBinding implements ViewBinding {

  /**
   * 根视图：约束布局，装载编辑工具栏
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑工具栏（与根视图为同一实例）
   */
  @NonNull
  public final ConstraintLayout editBar;

  /**
   * "添加到书架"按钮
   */
  @NonNull
  public final TextView tvAddToBookshelf;

  /**
   * "删除"按钮
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * "全选"按钮
   */
  @NonNull
  public final TextView tvSelectAll;

  /**
   * editBar and rootView are the same ConstraintLayout, passed separately by bind.
   */
  private ViewBookCacheEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editBar, @NonNull TextView tvAddToBookshelf,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.editBar = editBar;
    this.tvAddToBookshelf = tvAddToBookshelf;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * 绑定布局文件中的视图到ViewBinding的成员变量
   *
   * @param rootView 布局文件的根视图（ConstraintLayout）
   * @return 初始化后的ViewBookCacheEditBinding实例
   */
  @NonNull
  public static ViewBookCacheEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout editBar = (ConstraintLayout) rootView; // 根视图即为编辑工具栏

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view message.
    int id;
    // Every break lands after this block with id left at the failed lookup, which the throw then
    // names.
    missingId:
      {
        // 绑定"添加到书架"按钮
        id = R.id.tv_add_to_bookshelf;
        TextView tvAddToBookshelf = ViewBindings.findChildViewById(rootView, id);
        // A null here means no child below the root has tv_add_to_bookshelf; with that view
        // removed the message names tv_add_to_bookshelf even if tv_delete is also missing, because
        // the first failure ends the search.
        if (tvAddToBookshelf == null) {
          break missingId;
        }

        // 绑定"删除"按钮
        id = R.id.tv_delete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
          break missingId;
        }

        // 绑定"全选"按钮
        id = R.id.tv_select_all;
        TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectAll == null) {
          break missingId;
        }

        // 构建ViewBinding实例并返回
        return new ViewBookCacheEditBinding((ConstraintLayout) rootView, editBar, tvAddToBookshelf, tvDelete,
            tvSelectAll);
      }
    // 若任何ID缺失，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * 从布局文件创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @return 初始化后的ViewBookCacheEditBinding实例
   */
  @NonNull
  public static ViewBookCacheEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the bar is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的ViewBookCacheEditBinding实例
   */
  @NonNull
  public static ViewBookCacheEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取编辑工具栏根视图
    View root = inflater.inflate(R.layout.view_book_cache_edit, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // parent must be non-null on this path; the inflate call above with attach false has already
      // applied parent's layout params.
      parent.addView(root); // 将编辑工具栏添加到父视图
    }

    // Attachment happens before bind, so a missing child throws after the bar is already in
    // parent.
    return bind(root); // 绑定视图到ViewBinding成员变量
  }

  /**
   * 返回根视图（ConstraintLayout，包含编辑工具栏）
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance held in editBar.
    return rootView;
  }
}
