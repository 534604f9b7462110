/*
 * Types the fragment_video_look_recycler_skeleton layout as a binding with no view fields, so
 * callers get only the root and the ViewDataBinding lifecycle. Its inflate and bind overloads pass
 * that layout's id to the base and cast the result to this type. They take DataBindingUtil's
 * default component unless the caller gives one.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for fragment_video_look_recycler_skeleton (no views). Parameters follow alphabetical
 * field order.
 */
public abstract class FragmentVideoLookRecyclerSkeletonBinding extends ViewDataBinding {
  /**
   * Carries no views of its own; the count of watched fields goes to the base unchanged.
   */
  protected FragmentVideoLookRecyclerSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoLookRecyclerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLookRecyclerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // returned binding's root is not yet a child of it.
    return ViewDataBinding.<FragmentVideoLookRecyclerSkeletonBinding>inflateInternal(inflater, R.layout.fragment_video_look_recycler_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLookRecyclerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLookRecyclerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLookRecyclerSkeletonBinding>inflateInternal(inflater, R.layout.fragment_video_look_recycler_skeleton, null, false, component);
  }

  public static FragmentVideoLookRecyclerSkeletonBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component, so both forms behave the
    // same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLookRecyclerSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoLookRecyclerSkeletonBinding)bind(component, view, R.layout.fragment_video_look_recycler_skeleton);
  }
}
