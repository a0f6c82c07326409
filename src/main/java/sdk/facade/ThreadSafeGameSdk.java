/*
 * Adds a login entry that reaches the delegate's loginOnMainThread path instead of login. Unlike
 * GameSdk.login, off the main thread it posts only the toast to the main thread and reports result
 * code 4 to the listener directly on the calling thread.
 */
package sdk.facade;

import sdk.util.MainExecutor;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;

public class ThreadSafeGameSdk extends GameSdk {

  public static final void loginFromAnyThread(final Activity activity,
      final MzLoginListener listener) {
    Log.i("MzGameSDK", "call loginInterface");
    if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
      MainExecutor.runOnMain(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
        }
      });
      listener.onLoginResult(4, null, "请在主线程调用登录");
      return;
    }
	if (delegate != null) {
      delegate.loginOnMainThread(activity, listener);
    }
  }
}
