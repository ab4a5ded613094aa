/*
 * Gives typed access to the views of the fragment_channnel_news layout under a ConstraintLayout
 * root, including a nested search header that is wrapped in its own NewsSearchHeaderBinding. The
 * inflate methods inflate the layout and pass the root to bind. bind resolves eleven ids in order,
 * binds the header when it reaches search_item, and only builds the binding when every lookup
 * succeeds. Like the other fields, the nested binding is fixed at construction, so its views
 * belong to the same tree as the root.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.commonview.widget.tablayout.SlidingTabLayout;
import com.ixvatro.news.R;
import com.ixvatro.news.widget.OverrideCanScrollViewPager;

public final class FragmentChannnelNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final PImageView floatingImage;

  @NonNull
  public final PImageView homeTopImage;

  @NonNull
  public final ImageView left;

  /**
   * Holds a binding object rather than a View, so the header's child views are reached through
   * this field's own fields.
   */
  @NonNull
  public final NewsSearchHeaderBinding searchItem;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout tl;

  @NonNull
  public final RelativeLayout top1;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final OverrideCanScrollViewPager viewPager;

  private FragmentChannnelNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answer,
      @NonNull ImageView edit, @NonNull PImageView floatingImage, @NonNull PImageView homeTopImage,
      @NonNull ImageView left, @NonNull NewsSearchHeaderBinding searchItem,
      @NonNull SlidingTabLayout tabLayout, @NonNull RelativeLayout tl, @NonNull RelativeLayout top1,
      @NonNull RelativeLayout topLay, @NonNull OverrideCanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.answer = answer;
    this.edit = edit;
    this.floatingImage = floatingImage;
    this.homeTopImage = homeTopImage;
    this.left = left;
    this.searchItem = searchItem;
    this.tabLayout = tabLayout;
    this.tl = tl;
    this.top1 = top1;
    this.topLay = topLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannnelNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannnelNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachToParent true adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_channnel_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannnelNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.answer;
      ImageView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.floatingImage;
      PImageView floatingImage = rootView.findViewById(id);
      if (floatingImage == null) {
        break missingId;
      }

      id = R.id.homeTopImage;
      PImageView homeTopImage = rootView.findViewById(id);
      if (homeTopImage == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // The header is first found as a plain View, so a null still takes the missingId route with
      // search_item in the message.
      id = R.id.search_item;
      View searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }
      // Anything NewsSearchHeaderBinding.bind throws is not caught here and leaves this method
      // before tabLayout and the later ids are looked up.
      NewsSearchHeaderBinding binding_searchItem = NewsSearchHeaderBinding.bind(searchItem);

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      RelativeLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.top1;
      RelativeLayout top1 = rootView.findViewById(id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.topLay;
      RelativeLayout topLay = rootView.findViewById(id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is found through its own type, OverrideCanScrollViewPager; a plain ViewPager
      // under this id would fail this assignment with ClassCastException.
      OverrideCanScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven references and the root go into the constructor in the same order as its
      // parameters; the root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentChannnelNewsBinding((ConstraintLayout) rootView, answer, edit,
          floatingImage, homeTopImage, left, binding_searchItem, tabLayout, tl, top1, topLay,
          viewPager);
    }
    // If answer is missing, no other id is checked and the message names answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
