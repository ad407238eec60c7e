/*
 * Wraps the inflated popup_keyboard_tool layout, whose root is itself a RecyclerView, so binding
 * needs only a cast and no child search. The inflate overloads parse the layout and hand the root
 * to bind, which builds the instance; getRoot and the public recyclerView field then expose the
 * same view object.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

/**
 * 键盘工具栏弹窗的ViewBinding类
 * 对应的布局文件：popup_keyboard_tool.xml
 * 根视图即为一个RecyclerView
 */
public final class PopupKeyboardToolBinding implements ViewBinding {

  /**
   * 根视图，为RecyclerView
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * 工具列表（与根视图为同一实例）
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both arguments receive the same object from bind, and the constructor is private, so instances
   * come from bind or inflate.
   */
  private PopupKeyboardToolBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * 将布局文件中的视图绑定到ViewBinding的成员变量
   *
   * @param rootView 布局文件的根视图
   * @return 初始化后的PopupKeyboardToolBinding实例
   */
  @NonNull
  public static PopupKeyboardToolBinding bind(@NonNull View rootView) {
    // 检查根视图是否为空
    if (rootView == null) {
      // A null root stops here with the message rootView instead of reaching the cast below.
      throw new NullPointerException("rootView");
    }

    // 根视图直接为RecyclerView，无需查找子视图
    RecyclerView recyclerView = (RecyclerView) rootView;

    // One cast of the root fills both constructor arguments; a root of any other class has already
    // thrown ClassCastException at the cast above.
    return new PopupKeyboardToolBinding(
        (RecyclerView) rootView,
        recyclerView
    );
  }

  /**
   * 从布局文件创建ViewBinding实例
   *
   * @param inflater LayoutInflater，用于解析布局
   * @return 初始化后的PopupKeyboardToolBinding实例
   */
  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); // 不附加到父容器
  }

  /**
   * 从布局文件创建ViewBinding实例（可选是否附加到父容器）
   *
   * @param inflater LayoutInflater，用于解析布局
   * @param parent 父容器（可选）
   * @param attachToParent 是否将根视图附加到父容器
   * @return 初始化后的PopupKeyboardToolBinding实例
   */
  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 解析布局文件，获取根视图
    View root = inflater.inflate(R.layout.popup_keyboard_tool, parent, false);

    // 如果需要附加到父容器
    if (attachToParent) {
      // Reached when attachToParent is true, so parent must then be non-null; the inflate call
      // above used parent without attaching, which still lets it supply the root's layout params
      // before this add.
      parent.addView(root); // 将根视图添加到父容器
    }

    return bind(root); // 绑定视图到ViewBinding
  }

  /**
   * 返回根视图（RecyclerView）
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
