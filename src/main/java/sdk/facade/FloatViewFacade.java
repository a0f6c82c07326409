/*
 * Wraps a float view behind its own position constants: the constructor turns a position code into
 * Android Gravity flags and builds a FloatViewImpl with them, and each later call is forwarded to
 * that object.
 */
package sdk.facade;

import sdk.api.FloatView;
import sdk.impl.FloatViewImpl;

import android.app.Activity;
import android.view.Gravity;

public class FloatViewFacade implements FloatView {

  public static final int POSITION_DEFAULT = 0;
  public static final int TOP_LEFT = 1;
  public static final int BOTTOM_LEFT = 2;
  public static final int TOP_RIGHT = 3;
  public static final int BOTTOM_RIGHT = 4;
  /**
   * Set once by createImpl during construction and not reassigned afterwards; every FloatView
   * method forwards to it only when it is non-null.
   */
  private FloatView delegate;

  public FloatViewFacade(Activity activity) {
    this(activity, POSITION_DEFAULT);
  }

  public FloatViewFacade(Activity activity, int gravity) {
    // values without a known position are passed on unchanged
    int sdkGra = gravity;
    // For example TOP_RIGHT (3) becomes Gravity.TOP | Gravity.RIGHT, while POSITION_DEFAULT (0)
    // reaches FloatViewImpl as gravity 0.
    switch (gravity){
      case TOP_LEFT:
        sdkGra = Gravity.LEFT | Gravity.TOP;
        break;
      case BOTTOM_LEFT:
        sdkGra = Gravity.LEFT | Gravity.BOTTOM;
        break;
      case TOP_RIGHT:
        sdkGra = Gravity.TOP | Gravity.RIGHT;
        break;
      case BOTTOM_RIGHT:
        sdkGra = Gravity.RIGHT | Gravity.BOTTOM;
        break;
    }
    createImpl(activity, sdkGra);
  }

  private void createImpl(Activity activity, int gravity) {
    delegate = new FloatViewImpl(activity, gravity);
  }

  @Override
  public void show() {
    if (delegate != null) {
      delegate.show();
    }
  }

  @Override
  public void hide() {
    if (delegate != null) {
      delegate.hide();
    }
  }

  @Override
  public void pause() {
    if (delegate != null) {
      delegate.pause();
    }
  }

  @Override
  public void resume() {
    if (delegate != null) {
      delegate.resume();
    }
  }

  @Override
  public void destroy() {
    if (delegate != null) {
      delegate.destroy();
    }
  }

  @Override
  public void update() {
    if (delegate != null) {
      delegate.update();
    }
  }
}
