/*
 * Gives typed access to the header_conversation_list layout: a RelativeLayout root, an image, a
 * badge image, two LinearLayout sections and a TextView for a count. The root is exposed as
 * itemRootView rather than rootView. The static inflate and bind methods all resolve through
 * ViewDataBinding with R.layout.header_conversation_list, and the concrete subclass for that
 * layout supplies the six views. Holders of this binding read and change the views directly
 * through the final fields.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

public abstract class HeaderConversationListBinding extends ViewDataBinding {
  /**
   * The top view of the header, the same view getRoot returns when the layout is inflated through
   * this class.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  /**
   * Typed as NiceImageView from com.cyleto.common, not a plain ImageView.
   */
  @NonNull
  public final NiceImageView ivItemMessage;

  /**
   * A separate ImageView from ivItemMessage, so its visibility can be changed without touching the
   * main image.
   */
  @NonNull
  public final ImageView ivMsgBadge;

  /**
   * One of the two clickable-looking sections; it and layoutSystemMessage are separate containers
   * and can be shown or hidden on their own.
   */
  @NonNull
  public final LinearLayout layoutInteractive;

  @NonNull
  public final LinearLayout layoutSystemMessage;

  /**
   * Holds the number shown for the interactive section; the caller formats the text, as this class
   * sets nothing.
   */
  @NonNull
  public final TextView tvInteractiveMessageNum;

  /**
   * Parameters follow the field order above, and subclasses must match it exactly.
   */
  protected HeaderConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemRootView, NiceImageView ivItemMessage,
      ImageView ivMsgBadge, LinearLayout layoutInteractive, LinearLayout layoutSystemMessage,
      TextView tvInteractiveMessageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootView = itemRootView;
    this.ivItemMessage = ivItemMessage;
    this.ivMsgBadge = ivMsgBadge;
    this.layoutInteractive = layoutInteractive;
    this.layoutSystemMessage = layoutSystemMessage;
    this.tvInteractiveMessageNum = tvInteractiveMessageNum;
  }

  @NonNull
  public static HeaderConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout params; pass true to add the header to root
    // immediately.
    return ViewDataBinding.<HeaderConversationListBinding>inflateInternal(inflater, R.layout.header_conversation_list, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated header has no parent, so the caller must add it, for example to a list, before
    // it is shown.
    return ViewDataBinding.<HeaderConversationListBinding>inflateInternal(inflater, R.layout.header_conversation_list, null, false, component);
  }

  public static HeaderConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderConversationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from header_conversation_list, since the cast depends on the library
    // picking the binding by that layout id.
    return (HeaderConversationListBinding)bind(component, view, R.layout.header_conversation_list);
  }
}
