/*
 * Gives fragments one setup path: onCreateView inflates the subclass's layout id or takes the
 * default view, stores it, then runs the initialization hook, so subclasses look up children on
 * that stored view.
 */
package com.telvadex.lichvannien.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BetterFragment extends Fragment {
  private View contentView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    if (layoutId > 0) {
      this.contentView = inflater.inflate(layoutId, null);
    } else {
      this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    }

    // Runs only after contentView is set, so the hook can call findViewById.
    onInitializeView(savedInstanceState);
    return this.contentView;
  }

  protected View findViewById(int id) {
    // Throws if called before onCreateView has stored a view.
    return this.contentView.findViewById(id);
  }

  // Subclasses return a layout resource id; 0 falls back to the default fragment view.
  protected int getLayoutId() {
    return 0;
  }

  protected void onInitializeView(Bundle savedInstanceState) {
  }
}
