/*
 * Binds a bookmark row whose ConstraintLayout root holds four text views: book text, chapter name,
 * content and creation date. inflate creates the row and hands it to bind, which collects the text
 * views in that order and wraps them in a holder with public final fields. No lookup is repeated
 * after construction, so the holder can be kept and its fields given new text for each item shown.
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

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookText;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  private ItemBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBookText,
      @NonNull TextView tvChapterName, @NonNull TextView tvContent,
      @NonNull TextView tvCreateDate) {
    this.rootView = rootView;
    this.tvBookText = tvBookText;
    this.tvChapterName = tvChapterName;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes null here, so the root gets no layout params from a parent;
    // use the three-argument form when a parent is known.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // A null from any of the four lookups breaks out with id set to that view, so only the first
    // absent text view is reported.
    missingId: {
      id = R.id.tv_book_text;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((ConstraintLayout) rootView, tvBookText, tvChapterName,
          tvContent, tvCreateDate);
    }
    // getResourceName turns the integer ID into a readable form such as package:id/tv_content for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
