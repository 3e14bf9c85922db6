package com.zalbevex.myy.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The chat module's binding mapper. The module holds no data-binding layouts of its own, so
 * every lookup answers "not mine" (null, 0) and leaves the layout to the app's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
