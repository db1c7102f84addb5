/*
 * Binds MainActivity's layout views into its fields and wires eleven of them, the add button and
 * ten text views, to the activity's single handleClick method through debounced listeners. The
 * constructor does every lookup at once, so the layout must already be set on the activity when it
 * runs. Each clickable view is also kept in a field of this binding, so unbind can detach its
 * listener after the activity's own fields are nulled. unbind may run only once, and afterwards
 * neither the binding nor the activity holds any of these views.
 */
package com.work.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingCustomTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public MainActivity target;

  /**
   * Holds the raw view reference, as the other clickable-view fields below do, so unbind can
   * remove listeners without reading the activity fields it has already cleared.
   */
  public View btnAddView;

  public View mHomeView;

  public View mInfoView;

  public View mMachineView;

  public View mWalletView;

  public View mOtcView;

  public View mTeamView;

  public View mSettingsView;

  public View mUpdateView;

  public View mLogoutView;

  public View mShangView;

  /**
   * Uses the window's decor view as the lookup root, so it finds views only after setContentView
   * has run; if called earlier, the required lookups below fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id. A missing id or a view of the wrong class throws, and
   * the quoted field names are what that error message reports.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same instance is cast into the activity field,
    // stored in this binding and given the listener.
    View view;
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'leftDrawer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingCustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Found as a plain View first because it serves both the field and the click method; castView
    // then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'handleClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", FrameLayout.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the re-enable it posts
    // after handling one. That guard is shared by all debounced views, so a quick double tap on
    // two of these views runs handleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, which is the only thing that tells the shared
        // handleClick which of the eleven views fired.
        target.handleClick(clickedView);
      }
    });
    // The avatar and name get no listeners, so unbind only nulls them.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.m_avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_home, "field 'mHome' and method 'handleClick'");
    target.mHome = Utils.castView(view, R.id.m_home, "field 'mHome'", TextView.class);
    mHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_info, "field 'mInfo' and method 'handleClick'");
    target.mInfo = Utils.castView(view, R.id.m_info, "field 'mInfo'", TextView.class);
    mInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_machine, "field 'mMachine' and method 'handleClick'");
    target.mMachine = Utils.castView(view, R.id.m_machine, "field 'mMachine'", TextView.class);
    mMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wallet, "field 'mWallet' and method 'handleClick'");
    target.mWallet = Utils.castView(view, R.id.m_wallet, "field 'mWallet'", TextView.class);
    mWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_otc, "field 'mOtc' and method 'handleClick'");
    target.mOtc = Utils.castView(view, R.id.m_otc, "field 'mOtc'", TextView.class);
    mOtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_team, "field 'mTeam' and method 'handleClick'");
    target.mTeam = Utils.castView(view, R.id.m_team, "field 'mTeam'", TextView.class);
    mTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_update, "field 'mUpdate' and method 'handleClick'");
    target.mUpdate = Utils.castView(view, R.id.m_update, "field 'mUpdate'", TextView.class);
    mUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_settings, "field 'mSettings' and method 'handleClick'");
    target.mSettings = Utils.castView(view, R.id.m_settings, "field 'mSettings'", TextView.class);
    mSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_logout, "field 'mLogout' and method 'handleClick'");
    target.mLogout = Utils.castView(view, R.id.m_logout, "field 'mLogout'", TextView.class);
    mLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shang, "field 'mShang' and method 'handleClick'");
    target.mShang = Utils.castView(view, R.id.m_shang, "field 'mShang'", TextView.class);
    mShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
  }

  /**
   * CallSuper means an overriding binding must call through to get this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Rejects a second call, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // After this the activity no longer references any of the bound views.
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.tablayout = null;
    target.viewpager = null;
    target.btnAdd = null;
    target.mAvatar = null;
    target.mName = null;
    target.mHome = null;
    target.mInfo = null;
    target.mMachine = null;
    target.mWallet = null;
    target.mOtc = null;
    target.mTeam = null;
    target.mUpdate = null;
    target.mSettings = null;
    target.mLogout = null;
    target.mShang = null;

    // Every listener captures target, so removing each one breaks the view-to-activity link; the
    // binding's own view reference is then dropped too.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    mHomeView.setOnClickListener(null);
    mHomeView = null;
    mInfoView.setOnClickListener(null);
    mInfoView = null;
    mMachineView.setOnClickListener(null);
    mMachineView = null;
    mWalletView.setOnClickListener(null);
    mWalletView = null;
    mOtcView.setOnClickListener(null);
    mOtcView = null;
    mTeamView.setOnClickListener(null);
    mTeamView = null;
    mUpdateView.setOnClickListener(null);
    mUpdateView = null;
    mSettingsView.setOnClickListener(null);
    mSettingsView = null;
    mLogoutView.setOnClickListener(null);
    mLogoutView = null;
    mShangView.setOnClickListener(null);
    mShangView = null;
  }
}
