package com.gardalio.bitslice;

import android.os.Bundle;
import android.view.View;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>, S extends
    ViewState<V, P>> extends BaseFragment implements
    MvpView {

  protected P presenter;
  protected S state;

  public abstract P createPresenter();

  public abstract S createState();

  public final P getPresenter() {
    return presenter;
  }

  @Override
  public abstract void loadContent();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Created once per instance, so the presenter outlives view recreation.
    if (presenter == null) {
      presenter = createPresenter();
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView((V) this);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    boolean alive = state != null;
    // MD3_ALIVE is written only by onSaveInstanceState, alongside the saved state; without it the
    // bundle is not restored.
    boolean restore = savedInstanceState != null && savedInstanceState.getBoolean("MD3_ALIVE", false);
    if (!alive) {
      state = createState();
      if (restore) {
        state.restoreState(savedInstanceState);
      }
    }
    if (alive) {
      // ViewState kept in memory: rebind it to the presenter.
      state.bindPresenter((V) this, presenter, true);
    } else if (restore) {
      // ViewState restored from the saved bundle.
      state.bindPresenter((V) this, presenter, false);
    } else {
      // No ViewState restored, load new Content.
      loadContent();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Set before saving so onActivityCreated later knows restoreState has data to read.
    outState.putBoolean("MD3_ALIVE", true);
    state.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // destroy also drops the view, even when onDestroyView has not run.
    presenter.destroy();
    super.onDestroy();
  }
}
